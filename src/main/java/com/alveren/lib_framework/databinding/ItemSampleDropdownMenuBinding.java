/*
 * Binds item_sample_dropdown_menu, a layout whose root element is itself an AppCompatTextView, so
 * the binding holds that one view under two names.
 */
package com.alveren.lib_framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alveren.lib_framework.R;

public final class ItemSampleDropdownMenuBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemSampleDropdownMenuBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSampleDropdownMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSampleDropdownMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sample_dropdown_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSampleDropdownMenuBinding bind(@NonNull View rootView) {
    // This layout has no child lookups, so a null rootView is checked explicitly here and reported
    // by the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvContent and the root are the same object; text set through either reference shows in the
    // same view, and a root of another type throws ClassCastException here.
    AppCompatTextView tvContent = (AppCompatTextView) rootView;

    return new ItemSampleDropdownMenuBinding((AppCompatTextView) rootView, tvContent);
  }
}
