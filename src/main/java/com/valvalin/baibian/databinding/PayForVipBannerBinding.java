/*
 * Wraps the pay_for_vip_banner layout, whose root LinearLayout is the only view it exposes.
 * inflate builds the tree, and bind only wraps the root without looking up any children.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvalin.baibian.R;

public final class PayForVipBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PayForVipBannerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayForVipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayForVipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. When attachToParent is true the root is added to parent by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.pay_for_vip_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayForVipBannerBinding bind(@NonNull View rootView) {
    // Checked here explicitly because there are no child lookups that would otherwise fail on a
    // null root. The cast below also needs rootView to be a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PayForVipBannerBinding((LinearLayout) rootView);
  }
}
