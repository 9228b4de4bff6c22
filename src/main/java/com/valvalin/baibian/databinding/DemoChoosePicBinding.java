/*
 * Wraps the demo_choose_pic layout so callers reach its three image views through typed fields
 * instead of repeated lookups. Either inflate overload creates the view tree and hands it to bind,
 * and bind can also be called on a tree that already exists. bind finds each required child by id,
 * then builds the instance. A binding never changes once built, and getRoot returns the same
 * LinearLayout that was passed to the constructor.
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
 * A view binding class for the layout {@code demo_choose_pic.xml}.
 */
public final class DemoChoosePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView picImg1;

  @NonNull
  public final ImageView picImg2;

  @NonNull
  public final ImageView picImg3;

  private DemoChoosePicBinding(@NonNull LinearLayout rootView, @NonNull ImageView picImg1,
      @NonNull ImageView picImg2, @NonNull ImageView picImg3) {
    this.rootView = rootView;
    this.picImg1 = picImg1;
    this.picImg2 = picImg2;
    this.picImg3 = picImg3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoChoosePicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from its layout_* attributes, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoChoosePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, and that root is what bind needs; parent only lets the root get layout params that
    // suit it.
    View root = inflater.inflate(R.layout.demo_choose_pic, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoChoosePicBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.picImg1;
      ImageView picImg1 = ViewBindings.findChildViewById(rootView, id);
      if (picImg1 == null) {
        break missingId;
      }

      id = R.id.picImg2;
      ImageView picImg2 = ViewBindings.findChildViewById(rootView, id);
      if (picImg2 == null) {
        break missingId;
      }

      id = R.id.picImg3;
      ImageView picImg3 = ViewBindings.findChildViewById(rootView, id);
      if (picImg3 == null) {
        break missingId;
      }

      // The cast runs only after all three views are found, so a missing view is reported before a
      // root of the wrong type would throw ClassCastException.
      return new DemoChoosePicBinding((LinearLayout) rootView, picImg1, picImg2, picImg3);
    }
    // Example: if picImg1 and picImg2 exist but picImg3 does not, id is R.id.picImg3 here, and the
    // message carries that resource's full name as getResourceName returns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
