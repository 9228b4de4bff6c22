/*
 * Binds the activity_battery layout: a banner FrameLayout, a battery ImageView, a ProgressBar and
 * a TextView under a RelativeLayout root. inflate builds the view tree and delegates to bind,
 * which resolves the four children in order and fails fast on the first one not found.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

public final class ActivityBatteryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final ImageView batteryImageView;

  @NonNull
  public final ProgressBar batteryProgressBar;

  @NonNull
  public final TextView batteryTv;

  private ActivityBatteryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerLayout, @NonNull ImageView batteryImageView,
      @NonNull ProgressBar batteryProgressBar, @NonNull TextView batteryTv) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.batteryImageView = batteryImageView;
    this.batteryProgressBar = batteryProgressBar;
    this.batteryTv = batteryTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and does no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given but not attached, it still lets the inflater build the root's layout
    // params; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A null result breaks out of the labelled block
    // with that id still set, skipping the constructor.
    missingId: {
      id = R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.batteryImageView;
      ImageView batteryImageView = ViewBindings.findChildViewById(rootView, id);
      if (batteryImageView == null) {
        break missingId;
      }

      id = R.id.batteryProgressBar;
      ProgressBar batteryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (batteryProgressBar == null) {
        break missingId;
      }

      id = R.id.batteryTv;
      TextView batteryTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException here.
      return new ActivityBatteryBinding((RelativeLayout) rootView, bannerLayout, batteryImageView,
          batteryProgressBar, batteryTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
