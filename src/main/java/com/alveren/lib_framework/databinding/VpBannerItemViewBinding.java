/*
 * Binds the vp_banner_item_view layout, a FrameLayout root containing vpBannerImageView and a
 * nested FrameLayout, vpBannerLl. The inflate overloads create the tree and pass it to bind, which
 * finds the ImageView first and then the nested FrameLayout. A missing view stops bind with a
 * NullPointerException naming the first id that was not found.
 */
package com.alveren.lib_framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alveren.lib_framework.R;

public final class VpBannerItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView vpBannerImageView;

  @NonNull
  public final FrameLayout vpBannerLl;

  private VpBannerItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView vpBannerImageView, @NonNull FrameLayout vpBannerLl) {
    this.rootView = rootView;
    this.vpBannerImageView = vpBannerImageView;
    this.vpBannerLl = vpBannerLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpBannerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpBannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation keeps root as the inflated FrameLayout rather than the
    // parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.vp_banner_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpBannerItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so the error path knows which view was missing; if
      // only vp_banner_ll is absent, the image view resolves first and the message names
      // vp_banner_ll.
      id = R.id.vp_banner_imageView;
      ImageView vpBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (vpBannerImageView == null) {
        break missingId;
      }

      id = R.id.vp_banner_ll;
      FrameLayout vpBannerLl = ViewBindings.findChildViewById(rootView, id);
      if (vpBannerLl == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; vpBannerLl comes from the search below the root, so
      // it is a different object from the root.
      return new VpBannerItemViewBinding((FrameLayout) rootView, vpBannerImageView, vpBannerLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
