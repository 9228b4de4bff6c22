/*
 * Binds the huanzhuang_item_view layout, which needs one ImageView, hz_imageView, under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind returns a binding
 * holding the root and that image view, or throws if the view is absent.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

/**
 * A view binding class for the layout {@code huanzhuang_item_view.xml}.
 */
public final class HuanzhuangItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hzImageView;

  private HuanzhuangItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hzImageView) {
    this.rootView = rootView;
    this.hzImageView = hzImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HuanzhuangItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached and without layout params from
    // its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuanzhuangItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; a true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.huanzhuang_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuanzhuangItemViewBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the first required view that is missing.
    int id;
    missingId: {
      // The resource id is hz_imageView while the field is hzImageView; the exception message uses
      // the resource name.
      id = R.id.hz_imageView;
      ImageView hzImageView = ViewBindings.findChildViewById(rootView, id);
      if (hzImageView == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, after the
      // lookup.
      return new HuanzhuangItemViewBinding((LinearLayout) rootView, hzImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
