/*
 * Binds the activity_jiasu_launch layout under a RelativeLayout root: a BreathingCirclesView
 * animation, a clean ImageView, a button, three text views, a top LinearLayout and a banner
 * container. Both inflate overloads produce the view tree and hand it to bind. bind resolves all
 * eight children in declaration order and throws on the first missing id, so a returned binding
 * has every field set.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;
import com.alveren.anim.BreathingCirclesView;

public final class ActivityJiasuLaunchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * BreathingCirclesView comes from an external library, so the layout must reference that exact
   * class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final BreathingCirclesView animView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final ImageView cleanImageView;

  @NonNull
  public final TextView jiasuBtn;

  @NonNull
  public final TextView lajiDw;

  @NonNull
  public final TextView lajiTitle;

  @NonNull
  public final TextView lajiTv;

  @NonNull
  public final LinearLayout topLayout;

  private ActivityJiasuLaunchBinding(@NonNull RelativeLayout rootView,
      @NonNull BreathingCirclesView animView, @NonNull FrameLayout bannerLayout,
      @NonNull ImageView cleanImageView, @NonNull TextView jiasuBtn, @NonNull TextView lajiDw,
      @NonNull TextView lajiTitle, @NonNull TextView lajiTv, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.animView = animView;
    this.bannerLayout = bannerLayout;
    this.cleanImageView = cleanImageView;
    this.jiasuBtn = jiasuBtn;
    this.lajiDw = lajiDw;
    this.lajiTitle = lajiTitle;
    this.lajiTv = lajiTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiasuLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiasuLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater; with attachToParent true, a null
    // parent throws.
    View root = inflater.inflate(R.layout.activity_jiasu_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiasuLaunchBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a break out of this labelled block carries the id of the view
    // that was not found. For example, a missing lajiDw stops the chain before lajiTitle and
    // reports lajiDw.
    missingId: {
      id = R.id.animView;
      BreathingCirclesView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.cleanImageView;
      ImageView cleanImageView = ViewBindings.findChildViewById(rootView, id);
      if (cleanImageView == null) {
        break missingId;
      }

      id = R.id.jiasuBtn;
      TextView jiasuBtn = ViewBindings.findChildViewById(rootView, id);
      if (jiasuBtn == null) {
        break missingId;
      }

      id = R.id.lajiDw;
      TextView lajiDw = ViewBindings.findChildViewById(rootView, id);
      if (lajiDw == null) {
        break missingId;
      }

      id = R.id.lajiTitle;
      TextView lajiTitle = ViewBindings.findChildViewById(rootView, id);
      if (lajiTitle == null) {
        break missingId;
      }

      id = R.id.lajiTv;
      TextView lajiTv = ViewBindings.findChildViewById(rootView, id);
      if (lajiTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ActivityJiasuLaunchBinding((RelativeLayout) rootView, animView, bannerLayout,
          cleanImageView, jiasuBtn, lajiDw, lajiTitle, lajiTv, topLayout);
    }
    // Resolves the numeric id to its resource name and throws NullPointerException with it;
    // getResourceName itself throws if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
