/*
 * Binds the ad_dialog layout to a closeBtn LinearLayout and a frameContent FrameLayout under a
 * RelativeLayout root. inflate produces the tree and calls bind, which looks up both children and
 * throws naming the first missing id.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

public final class AdDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout closeBtn;

  @NonNull
  public final FrameLayout frameContent;

  private AdDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout closeBtn,
      @NonNull FrameLayout frameContent) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.frameContent = frameContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching; addView below attaches only on
    // request and fails on a null parent.
    View root = inflater.inflate(R.layout.ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // closeBtn is checked first, so when both views are missing the error names closeBtn.
      id = R.id.closeBtn;
      LinearLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the layout's root to be a RelativeLayout.
      return new AdDialogBinding((RelativeLayout) rootView, closeBtn, frameContent);
    }
    // id still holds the failed lookup's id, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
