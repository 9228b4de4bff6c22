/*
 * Gives typed access to the ten named children of the sc_compare_mode_act layout, including
 * demoImage of type TwoImageMixDisplayView, under a RelativeLayout root. Callers either inflate
 * the layout or bind an existing root. bind checks each required id in declaration order and
 * throws naming the first that is missing. Otherwise it passes all ten views to the private
 * constructor, so a returned instance has no null fields.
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
import com.alveren.widget.image_show.TwoImageMixDisplayView;

public final class ScCompareModeActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView changePhotoBtn;

  /**
   * Typed as TwoImageMixDisplayView, so the view under this id in the layout must be that class or
   * a subclass.
   */
  @NonNull
  public final TwoImageMixDisplayView demoImage;

  @NonNull
  public final RelativeLayout demoImageLayout;

  @NonNull
  public final RelativeLayout demoLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView img0;

  @NonNull
  public final TextView img2;

  @NonNull
  public final TextView makeBtn;

  @NonNull
  public final ImageView userPhoto;

  /**
   * Private; bind is the only caller and has already confirmed each view is present.
   */
  private ScCompareModeActBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView changePhotoBtn,
      @NonNull TwoImageMixDisplayView demoImage, @NonNull RelativeLayout demoImageLayout,
      @NonNull RelativeLayout demoLayout, @NonNull TextView desc, @NonNull TextView img0,
      @NonNull TextView img2, @NonNull TextView makeBtn, @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.changePhotoBtn = changePhotoBtn;
    this.demoImage = demoImage;
    this.demoImageLayout = demoImageLayout;
    this.demoLayout = demoLayout;
    this.desc = desc;
    this.img0 = img0;
    this.img2 = img2;
    this.makeBtn = makeBtn;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScCompareModeActBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's layout_ attributes produce no layout parameters here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScCompareModeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the layout root rather than parent, which is what
    // bind has to receive.
    View root = inflater.inflate(R.layout.sc_compare_mode_act, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, where a null parent would fail.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing view is reported. If demoImage is absent, id holds R.id.demoImage at
   * the break and later checks such as desc or userPhoto never run.
   */
  @NonNull
  public static ScCompareModeActBinding bind(@NonNull View rootView) {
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

      id = R.id.demoImage;
      // findChildViewById is generic, so the cast to TwoImageMixDisplayView is made at this
      // assignment. A view of another class under this id throws ClassCastException.
      TwoImageMixDisplayView demoImage = ViewBindings.findChildViewById(rootView, id);
      if (demoImage == null) {
        break missingId;
      }

      id = R.id.demoImageLayout;
      RelativeLayout demoImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (demoImageLayout == null) {
        break missingId;
      }

      id = R.id.demoLayout;
      RelativeLayout demoLayout = ViewBindings.findChildViewById(rootView, id);
      if (demoLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.img0;
      TextView img0 = ViewBindings.findChildViewById(rootView, id);
      if (img0 == null) {
        break missingId;
      }

      id = R.id.img2;
      TextView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.makeBtn;
      TextView makeBtn = ViewBindings.findChildViewById(rootView, id);
      if (makeBtn == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // All ten lookups have succeeded; the root cast needs rootView to be a RelativeLayout.
      return new ScCompareModeActBinding((RelativeLayout) rootView, bottomLayout, changePhotoBtn,
          demoImage, demoImageLayout, demoLayout, desc, img0, img2, makeBtn, userPhoto);
    }
    // The id's full resource name makes the exception message readable; an id these resources do
    // not know throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
