/*
 * Binds the multiple_picture_choose_clip layout: a LinearLayout root with a picture GridView,
 * cancel and confirm text views and a ClipImageView. bind finds the four children in order and
 * constructs the binding only if all exist, so its final fields are non-null for its whole life.
 */
package com.alveren.lib_framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alveren.image_pick.clip2.ClipImageView;
import com.alveren.lib_framework.R;

public final class MultiplePictureChooseClipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up through R.id.choose_pic_list, the same id the multiple_picture_choose binding uses,
   * so both layouts must keep that id name.
   */
  @NonNull
  public final GridView choosePicList;

  @NonNull
  public final TextView clipCancel;

  @NonNull
  public final TextView clipConfirm;

  /**
   * Typed as the ClipImageView from the image_pick clip2 package; a view with this id of another
   * type would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ClipImageView clipImage;

  private MultiplePictureChooseClipBinding(@NonNull LinearLayout rootView,
      @NonNull GridView choosePicList, @NonNull TextView clipCancel, @NonNull TextView clipConfirm,
      @NonNull ClipImageView clipImage) {
    this.rootView = rootView;
    this.choosePicList = choosePicList;
    this.clipCancel = clipCancel;
    this.clipConfirm = clipConfirm;
    this.clipImage = clipImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiplePictureChooseClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiplePictureChooseClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multiple_picture_choose_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiplePictureChooseClipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The GridView comes first, so when both it and clip_image are absent the message names
      // choose_pic_list.
      id = R.id.choose_pic_list;
      GridView choosePicList = ViewBindings.findChildViewById(rootView, id);
      if (choosePicList == null) {
        break missingId;
      }

      id = R.id.clipCancel;
      TextView clipCancel = ViewBindings.findChildViewById(rootView, id);
      if (clipCancel == null) {
        break missingId;
      }

      id = R.id.clipConfirm;
      TextView clipConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clipConfirm == null) {
        break missingId;
      }

      id = R.id.clip_image;
      ClipImageView clipImage = ViewBindings.findChildViewById(rootView, id);
      if (clipImage == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast is the final check.
      return new MultiplePictureChooseClipBinding((LinearLayout) rootView, choosePicList, clipCancel,
          clipConfirm, clipImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
