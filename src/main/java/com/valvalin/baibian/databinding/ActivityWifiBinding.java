/*
 * Binds the activity_wifi layout to a banner FrameLayout, a scanButton TextView and a wifiListView
 * ListView under a RelativeLayout root. inflate creates the tree and calls bind, which resolves
 * the three children and throws if any is missing, so the fields are never null.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

public final class ActivityWifiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final TextView scanButton;

  @NonNull
  public final ListView wifiListView;

  private ActivityWifiBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bannerLayout,
      @NonNull TextView scanButton, @NonNull ListView wifiListView) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.scanButton = scanButton;
    this.wifiListView = wifiListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses a null parent and does no attaching, so adding the returned root to a
    // container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate for layout params only; attaching is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id holding
    // that view's id.
    missingId: {
      id = R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.scanButton;
      TextView scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.wifiListView;
      ListView wifiListView = ViewBindings.findChildViewById(rootView, id);
      if (wifiListView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast needs a RelativeLayout root.
      return new ActivityWifiBinding((RelativeLayout) rootView, bannerLayout, scanButton,
          wifiListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
