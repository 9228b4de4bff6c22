package com.alveren.lib_base;

import androidx.databinding.MergedDataBinderMapper;

/** No data-binding layouts here: only the mappers this module depends on. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
