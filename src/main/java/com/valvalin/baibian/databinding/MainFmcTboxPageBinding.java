/*
 * Binds the main_fmc_tbox_page layout, a RelativeLayout root with two LinearLayout children,
 * box_banner_1 and box_banner_2. inflate builds the tree and passes it to bind, which fetches the
 * two children by id and constructs the binding only if both exist.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

public final class MainFmcTboxPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxBanner1;

  @NonNull
  public final LinearLayout boxBanner2;

  private MainFmcTboxPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxBanner1, @NonNull LinearLayout boxBanner2) {
    this.rootView = rootView;
    this.boxBanner1 = boxBanner1;
    this.boxBanner2 = boxBanner2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFmcTboxPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and attachToParent false; the caller
    // must add the returned root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFmcTboxPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fmc_tbox_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFmcTboxPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.box_banner_1;
      LinearLayout boxBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (boxBanner1 == null) {
        break missingId;
      }

      id = R.id.box_banner_2;
      LinearLayout boxBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (boxBanner2 == null) {
        break missingId;
      }

      // Built only after both lookups succeed; a root that is not a RelativeLayout fails here with
      // ClassCastException rather than with the missing-view error below.
      return new MainFmcTboxPageBinding((RelativeLayout) rootView, boxBanner1, boxBanner2);
    }
    // Only reached by a break, with id holding box_banner_1 if that view was missing, and
    // otherwise box_banner_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
