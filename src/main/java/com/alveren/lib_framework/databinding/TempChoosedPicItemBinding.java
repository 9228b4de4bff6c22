/*
 * Binds the temp_choosed_pic_item layout: a FrameLayout root with the closeBtn and widgetLayout
 * RelativeLayouts and the picImg ImageView. inflate produces the tree, and bind resolves the three
 * children in the order closeBtn, picImg, widgetLayout. If one is missing, the later lookups are
 * skipped and the NullPointerException names the first absent id.
 */
package com.alveren.lib_framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alveren.lib_framework.R;

public final class TempChoosedPicItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout closeBtn;

  @NonNull
  public final ImageView picImg;

  @NonNull
  public final RelativeLayout widgetLayout;

  private TempChoosedPicItemBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout closeBtn, @NonNull ImageView picImg,
      @NonNull RelativeLayout widgetLayout) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.picImg = picImg;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempChoosedPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempChoosedPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes layout params here; addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.temp_choosed_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempChoosedPicItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break keeps id at the failed lookup. For example, with picImg absent,
    // closeBtn resolves, id becomes R.id.picImg, and the message names picImg without ever
    // checking widgetLayout.
    missingId: {
      id = R.id.closeBtn;
      RelativeLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.picImg;
      ImageView picImg = ViewBindings.findChildViewById(rootView, id);
      if (picImg == null) {
        break missingId;
      }

      id = R.id.widgetLayout;
      RelativeLayout widgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayout == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; the three children were each confirmed non-null above.
      return new TempChoosedPicItemBinding((FrameLayout) rootView, closeBtn, picImg,
          widgetLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
