/*
 * Gives typed access to the five named children of the sc_big_mode_act layout (two ImageViews, two
 * TextViews and one LinearLayout) under a RelativeLayout root. inflate builds the tree, and bind
 * resolves each child by id, constructing the object only when none is missing.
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

public final class ScBigModeActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView changePhotoBtn;

  @NonNull
  public final TextView makeBtn;

  @NonNull
  public final ImageView scBigImage;

  @NonNull
  public final ImageView userPhoto;

  /**
   * Reachable only through bind, so all five view fields are non-null.
   */
  private ScBigModeActBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView changePhotoBtn,
      @NonNull TextView makeBtn, @NonNull ImageView scBigImage, @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.changePhotoBtn = changePhotoBtn;
    this.makeBtn = makeBtn;
    this.scBigImage = scBigImage;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScBigModeActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScBigModeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root that bind expects; parent
    // only informs layout parameters.
    View root = inflater.inflate(R.layout.sc_big_mode_act, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks bottomLayout, changePhotoBtn, makeBtn, scBigImage and userPhoto in that order. With
   * makeBtn missing, id is R.id.makeBtn at the break and the exception names it.
   */
  @NonNull
  public static ScBigModeActBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.changePhotoBtn;
      TextView changePhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePhotoBtn == null) {
        break missingId;
      }

      id = R.id.makeBtn;
      TextView makeBtn = ViewBindings.findChildViewById(rootView, id);
      if (makeBtn == null) {
        break missingId;
      }

      id = R.id.scBigImage;
      ImageView scBigImage = ViewBindings.findChildViewById(rootView, id);
      if (scBigImage == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a RelativeLayout.
      return new ScBigModeActBinding((RelativeLayout) rootView, bottomLayout, changePhotoBtn,
          makeBtn, scBigImage, userPhoto);
    }
    // Builds the message from the id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
