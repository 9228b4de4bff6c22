/*
 * Binds the pay_for_vip_act layout, rooted at a RelativeLayout, to four typed fields: payBanner,
 * payBtn, payBtnLayout and payRecyclerView. inflate creates the views and hands the root to bind.
 * bind resolves each field by id and either returns a complete binding or throws for the first
 * view it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

public final class PayForVipActBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. The four child fields are public and final.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView payBanner;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final LinearLayout payBtnLayout;

  @NonNull
  public final RecyclerView payRecyclerView;

  private PayForVipActBinding(@NonNull RelativeLayout rootView, @NonNull ImageView payBanner,
      @NonNull TextView payBtn, @NonNull LinearLayout payBtnLayout,
      @NonNull RecyclerView payRecyclerView) {
    this.rootView = rootView;
    this.payBanner = payBanner;
    this.payBtn = payBtn;
    this.payBtnLayout = payBtnLayout;
    this.payRecyclerView = payRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayForVipActBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that add the root themselves: no parent for layout params, and
    // no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayForVipActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is done with addView below so that the value
    // handed to bind is always the layout root. A null parent is allowed only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.pay_for_vip_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayForVipActBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // payBanner is checked first, so if both payBanner and payBtn are absent the message names
    // payBanner. Any later id that is missing is reported only once every earlier one has been
    // found.
    missingId: {
      id = R.id.payBanner;
      ImageView payBanner = ViewBindings.findChildViewById(rootView, id);
      if (payBanner == null) {
        break missingId;
      }

      id = R.id.payBtn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payBtnLayout;
      LinearLayout payBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (payBtnLayout == null) {
        break missingId;
      }

      id = R.id.payRecyclerView;
      RecyclerView payRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (payRecyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The cast requires rootView to be a
      // RelativeLayout.
      return new PayForVipActBinding((RelativeLayout) rootView, payBanner, payBtn, payBtnLayout,
          payRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
