/*
 * Binds the activity_compass layout under a RelativeLayout root: a CompassView, text views for
 * direction, latitude, longitude and altitude, a start button, an info row and a banner container.
 * inflate creates the tree and calls bind, which resolves all eight children in a fixed order. The
 * first one not found aborts the bind with an exception naming its id, so callers never receive a
 * partly filled binding.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;
import com.valvalin.baibian.main_ui.h_box.tools.sub_znz.CompassView;

public final class ActivityCompassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView mAltTv;

  /**
   * mCompassView is the app's own view type, so its layout entry must declare that class; a
   * mismatched class fails with a ClassCastException during bind.
   */
  @NonNull
  public final CompassView mCompassView;

  @NonNull
  public final TextView mDirectionTv;

  @NonNull
  public final TextView mLatTv;

  @NonNull
  public final TextView mLonTv;

  @NonNull
  public final TextView startBtn;

  private ActivityCompassBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerLayout, @NonNull LinearLayout llInfo, @NonNull TextView mAltTv,
      @NonNull CompassView mCompassView, @NonNull TextView mDirectionTv, @NonNull TextView mLatTv,
      @NonNull TextView mLonTv, @NonNull TextView startBtn) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.llInfo = llInfo;
    this.mAltTv = mAltTv;
    this.mCompassView = mCompassView;
    this.mDirectionTv = mDirectionTv;
    this.mLatTv = mLatTv;
    this.mLonTv = mLonTv;
    this.startBtn = startBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and attached by addView below. parent must
    // be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for which id is reported. For example, if both ll_info and mAltTv were
    // absent, the break after ll_info leaves id at R.id.ll_info and mAltTv is never looked up.
    missingId: {
      id = R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.mAltTv;
      TextView mAltTv = ViewBindings.findChildViewById(rootView, id);
      if (mAltTv == null) {
        break missingId;
      }

      id = R.id.mCompassView;
      // findChildViewById returns null rather than throwing when no view carries the id, which is
      // what routes control to the error path.
      CompassView mCompassView = ViewBindings.findChildViewById(rootView, id);
      if (mCompassView == null) {
        break missingId;
      }

      id = R.id.mDirectionTv;
      TextView mDirectionTv = ViewBindings.findChildViewById(rootView, id);
      if (mDirectionTv == null) {
        break missingId;
      }

      id = R.id.mLatTv;
      TextView mLatTv = ViewBindings.findChildViewById(rootView, id);
      if (mLatTv == null) {
        break missingId;
      }

      id = R.id.mLonTv;
      TextView mLonTv = ViewBindings.findChildViewById(rootView, id);
      if (mLonTv == null) {
        break missingId;
      }

      id = R.id.startBtn;
      TextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityCompassBinding((RelativeLayout) rootView, bannerLayout, llInfo, mAltTv,
          mCompassView, mDirectionTv, mLatTv, mLonTv, startBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
