/*
 * Exposes the scale_trans_title_view layout: a LinearLayout root holding a RelativeLayout
 * item_view, an ImageView iv_tab_title and a TextView tv_tab_title. The resource ids use
 * underscores and the fields use camel case; for example, R.id.iv_tab_title maps to ivTabTitle.
 * Inflation ends in bind, which finds the three children and builds the binding only if none is
 * missing.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

public final class ScaleTransTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final ImageView ivTabTitle;

  @NonNull
  public final TextView tvTabTitle;

  private ScaleTransTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemView, @NonNull ImageView ivTabTitle, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivTabTitle = ivTabTitle;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaleTransTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaleTransTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.scale_trans_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaleTransTitleViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one ends in the exception below.
    int id;
    // Lookups run item_view, then iv_tab_title, then tv_tab_title. If item_view is found but
    // iv_tab_title is not, id is R.id.iv_tab_title at the break and the exception names it.
    missingId: {
      id = R.id.item_view;
      RelativeLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.iv_tab_title;
      ImageView ivTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTabTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new ScaleTransTitleViewBinding((LinearLayout) rootView, itemView, ivTabTitle,
          tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
