/*
 * Gives typed access to the views of the cs_he_hun_ret_act layout, whose root must be a
 * FrameLayout. inflate builds the tree and hands its root to bind, which looks up twelve children
 * by ID, including three RotatingImageView instances, a plain View, a RelativeLayout and a
 * RecyclerView, and stores them through the private constructor. The four loading views, pageBack
 * and resultRecyclerView use the same IDs and types as CsLiuNianRetActBinding, while boyName,
 * girlName, loveIcon and titleText exist only here. References are fixed once built, and getRoot
 * returns the root for use as the content view.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;
import com.alveren.anim.RotatingImageView;

public final class CsHeHunRetActBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView boyName;

  @NonNull
  public final TextView girlName;

  /**
   * Typed as RotatingImageView, so the layout element with this ID must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException. The same holds for
   * loadingAnim2 and loadingAnim3.
   */
  @NonNull
  public final RotatingImageView loadingAnim1;

  @NonNull
  public final RotatingImageView loadingAnim2;

  @NonNull
  public final RelativeLayout loadingAnim2Layout;

  @NonNull
  public final RotatingImageView loadingAnim3;

  /**
   * Typed as plain View, so the layout may use any widget for this ID, and callers reach only View
   * members through it.
   */
  @NonNull
  public final View loadingAnimBkg;

  @NonNull
  public final ImageView loveIcon;

  @NonNull
  public final ImageView pageBack;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final ImageView titleImg;

  /**
   * Holds an ImageView, not a TextView, because bind assigns it from an ImageView lookup of
   * R.id.titleText.
   */
  @NonNull
  public final ImageView titleText;

  private CsHeHunRetActBinding(@NonNull FrameLayout rootView, @NonNull TextView boyName,
      @NonNull TextView girlName, @NonNull RotatingImageView loadingAnim1,
      @NonNull RotatingImageView loadingAnim2, @NonNull RelativeLayout loadingAnim2Layout,
      @NonNull RotatingImageView loadingAnim3, @NonNull View loadingAnimBkg,
      @NonNull ImageView loveIcon, @NonNull ImageView pageBack,
      @NonNull RecyclerView resultRecyclerView, @NonNull ImageView titleImg,
      @NonNull ImageView titleText) {
    this.rootView = rootView;
    this.boyName = boyName;
    this.girlName = girlName;
    this.loadingAnim1 = loadingAnim1;
    this.loadingAnim2 = loadingAnim2;
    this.loadingAnim2Layout = loadingAnim2Layout;
    this.loadingAnim3 = loadingAnim3;
    this.loadingAnimBkg = loadingAnimBkg;
    this.loveIcon = loveIcon;
    this.pageBack = pageBack;
    this.resultRecyclerView = resultRecyclerView;
    this.titleImg = titleImg;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsHeHunRetActBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given layout params from a
    // container; the caller must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsHeHunRetActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a non-null parent only supplies layout params for the root. The
    // separate addView below requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cs_he_hun_ret_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsHeHunRetActBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when several views are missing, only the first one in
      // this sequence is named in the exception.
      id = R.id.boyName;
      TextView boyName = ViewBindings.findChildViewById(rootView, id);
      if (boyName == null) {
        break missingId;
      }

      id = R.id.girlName;
      TextView girlName = ViewBindings.findChildViewById(rootView, id);
      if (girlName == null) {
        break missingId;
      }

      id = R.id.loadingAnim1;
      RotatingImageView loadingAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnim1 == null) {
        break missingId;
      }

      id = R.id.loadingAnim2;
      RotatingImageView loadingAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnim2 == null) {
        break missingId;
      }

      id = R.id.loadingAnim2Layout;
      RelativeLayout loadingAnim2Layout = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnim2Layout == null) {
        break missingId;
      }

      id = R.id.loadingAnim3;
      RotatingImageView loadingAnim3 = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnim3 == null) {
        break missingId;
      }

      id = R.id.loadingAnimBkg;
      View loadingAnimBkg = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimBkg == null) {
        break missingId;
      }

      id = R.id.love_icon;
      ImageView loveIcon = ViewBindings.findChildViewById(rootView, id);
      if (loveIcon == null) {
        break missingId;
      }

      id = R.id.page_back;
      ImageView pageBack = ViewBindings.findChildViewById(rootView, id);
      if (pageBack == null) {
        break missingId;
      }

      id = R.id.resultRecyclerView;
      RecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleImg;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.titleText;
      ImageView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other root class throws ClassCastException
      // here, after every child has been found.
      return new CsHeHunRetActBinding((FrameLayout) rootView, boyName, girlName, loadingAnim1,
          loadingAnim2, loadingAnim2Layout, loadingAnim3, loadingAnimBkg, loveIcon, pageBack,
          resultRecyclerView, titleImg, titleText);
    }
    // id is the ID of the lookup that failed; getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
