/*
 * Binds the toolbar layout, whose root is an AppBarLayout containing the moreInfoBtn ImageView and
 * the toolbar2 Toolbar. bind casts the root first and then looks up the two children in order. It
 * throws a NullPointerException naming the first child it cannot find. The public layoutAppbar
 * field and getRoot return the same AppBarLayout object.
 */
package com.alveren.lib_framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alveren.lib_framework.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Holds the root itself rather than a separately looked-up child.
   */
  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final ImageView moreInfoBtn;

  @NonNull
  public final Toolbar toolbar2;

  private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout layoutAppbar,
      @NonNull ImageView moreInfoBtn, @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.layoutAppbar = layoutAppbar;
    this.moreInfoBtn = moreInfoBtn;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params; attaching happens below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root of the wrong type throws ClassCastException even when
    // both children exist.
    AppBarLayout appbar = (AppBarLayout) rootView;

    int id;
    missingId: {
      id = R.id.moreInfoBtn;
      ImageView moreInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoBtn == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      // appbar and the cast rootView are the same object, so one view fills both the private root
      // and layoutAppbar.
      return new ToolbarBinding((AppBarLayout) rootView, appbar, moreInfoBtn, toolbar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
