/*
 * Binds multiple_picture_choose_item, a RelativeLayout root holding chooseCtrl, itself a
 * RelativeLayout, and two ImageViews, chooseCtrlImg and picImg. bind resolves the three children
 * in that order and returns a binding only when all are found.
 */
package com.alveren.lib_framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alveren.lib_framework.R;

public final class MultiplePictureChooseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested RelativeLayout distinct from the root; getRoot returns the outer one.
   */
  @NonNull
  public final RelativeLayout chooseCtrl;

  @NonNull
  public final ImageView chooseCtrlImg;

  @NonNull
  public final ImageView picImg;

  private MultiplePictureChooseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chooseCtrl, @NonNull ImageView chooseCtrlImg,
      @NonNull ImageView picImg) {
    this.rootView = rootView;
    this.chooseCtrl = chooseCtrl;
    this.chooseCtrlImg = chooseCtrlImg;
    this.picImg = picImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiplePictureChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiplePictureChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multiple_picture_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiplePictureChooseItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each child, chooseCtrlImg included, is searched from rootView, so it is found whether or
      // not it sits inside chooseCtrl.
      id = R.id.chooseCtrl;
      RelativeLayout chooseCtrl = ViewBindings.findChildViewById(rootView, id);
      if (chooseCtrl == null) {
        break missingId;
      }

      id = R.id.chooseCtrlImg;
      ImageView chooseCtrlImg = ViewBindings.findChildViewById(rootView, id);
      if (chooseCtrlImg == null) {
        break missingId;
      }

      id = R.id.picImg;
      ImageView picImg = ViewBindings.findChildViewById(rootView, id);
      if (picImg == null) {
        break missingId;
      }

      // All three children found; the cast fails with ClassCastException if the layout root is not
      // a RelativeLayout, even though chooseCtrl is one.
      return new MultiplePictureChooseItemBinding((RelativeLayout) rootView, chooseCtrl,
          chooseCtrlImg, picImg);
    }
    // For a missing picImg the message ends with the resource name of picImg, in package:id/picImg
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
