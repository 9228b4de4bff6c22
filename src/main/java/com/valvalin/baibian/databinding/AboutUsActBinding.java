/*
 * Binds the about_us_act layout to typed fields: an info TextView, a launcher ImageView and a menu
 * LinearLayout under a RelativeLayout root. Both inflate overloads inflate the layout and then
 * call bind. bind looks up each required child by id and throws if one is absent, so a built
 * instance holds only non-null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

public final class AboutUsActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appInfo;

  @NonNull
  public final ImageView appLauncher;

  @NonNull
  public final LinearLayout menuLayout;

  private AboutUsActBinding(@NonNull RelativeLayout rootView, @NonNull TextView appInfo,
      @NonNull ImageView appLauncher, @NonNull LinearLayout menuLayout) {
    this.rootView = rootView;
    this.appInfo = appInfo;
    this.appLauncher = appLauncher;
    this.menuLayout = menuLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the inflater build the root's layout params from
    // parent. Attaching happens only in addView below, and when attachToParent is true parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.about_us_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsActBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the first missing view,
    // which the error message reports by resource name.
    missingId: {
      id = R.id.appInfo;
      TextView appInfo = ViewBindings.findChildViewById(rootView, id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.app_launcher;
      ImageView appLauncher = ViewBindings.findChildViewById(rootView, id);
      if (appLauncher == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      return new AboutUsActBinding((RelativeLayout) rootView, appInfo, appLauncher, menuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
