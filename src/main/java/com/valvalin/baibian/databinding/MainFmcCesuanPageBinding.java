/*
 * Wraps an inflated main_fmc_cesuan_page layout whose root is a RelativeLayout, and exposes its
 * banner ImageView and two LinearLayout children as fields. Both inflate overloads end in bind.
 * bind looks up each child by id and builds the instance only when all three are found; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

public final class MainFmcCesuanPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cesuanBanner;

  @NonNull
  public final LinearLayout rmTuodan;

  @NonNull
  public final LinearLayout rmXmpd;

  private MainFmcCesuanPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cesuanBanner, @NonNull LinearLayout rmTuodan,
      @NonNull LinearLayout rmXmpd) {
    this.rootView = rootView;
    this.cesuanBanner = cesuanBanner;
    this.rmTuodan = rmTuodan;
    this.rmXmpd = rmXmpd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFmcCesuanPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root is detached and its
    // layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFmcCesuanPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When parent is given, it only supplies LayoutParams;
    // attaching is done by addView below, so a null parent with attachToParent false works.
    View root = inflater.inflate(R.layout.main_fmc_cesuan_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFmcCesuanPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cesuan_banner;
      ImageView cesuanBanner = ViewBindings.findChildViewById(rootView, id);
      if (cesuanBanner == null) {
        break missingId;
      }

      id = R.id.rm_tuodan;
      LinearLayout rmTuodan = ViewBindings.findChildViewById(rootView, id);
      if (rmTuodan == null) {
        break missingId;
      }

      id = R.id.rm_xmpd;
      LinearLayout rmXmpd = ViewBindings.findChildViewById(rootView, id);
      if (rmXmpd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout; it runs only after
      // all three lookups succeed.
      return new MainFmcCesuanPageBinding((RelativeLayout) rootView, cesuanBanner, rmTuodan,
          rmXmpd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
