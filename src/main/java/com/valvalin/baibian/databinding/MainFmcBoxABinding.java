/*
 * Binds four LinearLayouts from the main_fmc_box_a layout. Unlike a self-contained layout binding,
 * it has no inflate form without a parent. Its inflate adds the layout's views straight into the
 * given parent, and that parent becomes the binding's root. bind looks up shouji_jiasu,
 * shouji_shendian, wifi_jiance and zhinanzheng in order, throwing on the first missing one.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

import java.util.Objects;

public final class MainFmcBoxABinding implements ViewBinding {
  /**
   * Whatever view was passed to bind. After inflate it is the caller's parent container, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout shoujiJiasu;

  @NonNull
  public final LinearLayout shoujiShendian;

  @NonNull
  public final LinearLayout wifiJiance;

  @NonNull
  public final LinearLayout zhinanzheng;

  private MainFmcBoxABinding(@NonNull View rootView, @NonNull LinearLayout shoujiJiasu,
      @NonNull LinearLayout shoujiShendian, @NonNull LinearLayout wifiJiance,
      @NonNull LinearLayout zhinanzheng) {
    this.rootView = rootView;
    this.shoujiJiasu = shoujiJiasu;
    this.shoujiShendian = shoujiShendian;
    this.wifiJiance = wifiJiance;
    this.zhinanzheng = zhinanzheng;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFmcBoxABinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", because the layout's views
    // need a container to be added to.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, so they become children of
    // parent.
    inflater.inflate(R.layout.main_fmc_box_a, parent);
    // Binds the parent rather than a new root, so the lookups search every view under parent.
    return bind(parent);
  }

  @NonNull
  public static MainFmcBoxABinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.shouji_jiasu;
      LinearLayout shoujiJiasu = ViewBindings.findChildViewById(rootView, id);
      if (shoujiJiasu == null) {
        break missingId;
      }

      id = R.id.shouji_shendian;
      LinearLayout shoujiShendian = ViewBindings.findChildViewById(rootView, id);
      if (shoujiShendian == null) {
        break missingId;
      }

      id = R.id.wifi_jiance;
      LinearLayout wifiJiance = ViewBindings.findChildViewById(rootView, id);
      if (wifiJiance == null) {
        break missingId;
      }

      id = R.id.zhinanzheng;
      LinearLayout zhinanzheng = ViewBindings.findChildViewById(rootView, id);
      if (zhinanzheng == null) {
        break missingId;
      }

      // No cast is made, so any view type works as the root as long as all four IDs are found
      // beneath it.
      return new MainFmcBoxABinding(rootView, shoujiJiasu, shoujiShendian, wifiJiance, zhinanzheng);
    }
    // Example: if wifi_jiance is absent, the message ends in com.valvalin.baibian:id/wifi_jiance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
