// Stand-in for BRVAH's generated data-binding mapper (not in the 3.0.14 AAR): it has no data-binding layouts.
package com.chad.library;

import androidx.databinding.MergedDataBinderMapper;

/** No data-binding layouts here: only the mappers this module depends on. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
