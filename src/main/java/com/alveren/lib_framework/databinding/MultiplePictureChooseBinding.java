/*
 * Binds the multiple_picture_choose layout: a LinearLayout root holding a RecyclerView, a
 * GridView, four text views and an inner LinearLayout. bind resolves all seven children in a fixed
 * order and only then builds the object, so a caller holding a binding can use every field without
 * null checks; the first absent id aborts with an exception naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alveren.lib_framework.R;

public final class MultiplePictureChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RecyclerView, unlike choosePicList, which is a GridView; each takes its own kind of adapter.
   */
  @NonNull
  public final RecyclerView alreadyChooseList;

  @NonNull
  public final TextView chooseCount;

  @NonNull
  public final TextView chooseDesc;

  @NonNull
  public final TextView chooseDesc2;

  /**
   * chooseDescLayout is a LinearLayout of its own; nothing here ties chooseDesc or chooseDesc2 to
   * it, since every lookup searches from rootView.
   */
  @NonNull
  public final LinearLayout chooseDescLayout;

  @NonNull
  public final TextView chooseMake;

  @NonNull
  public final GridView choosePicList;

  private MultiplePictureChooseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alreadyChooseList, @NonNull TextView chooseCount,
      @NonNull TextView chooseDesc, @NonNull TextView chooseDesc2,
      @NonNull LinearLayout chooseDescLayout, @NonNull TextView chooseMake,
      @NonNull GridView choosePicList) {
    this.rootView = rootView;
    this.alreadyChooseList = alreadyChooseList;
    this.chooseCount = chooseCount;
    this.chooseDesc = chooseDesc;
    this.chooseDesc2 = chooseDesc2;
    this.chooseDescLayout = chooseDescLayout;
    this.chooseMake = chooseMake;
    this.choosePicList = choosePicList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiplePictureChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiplePictureChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multiple_picture_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiplePictureChooseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in declaration order, alreadyChooseList first and choose_pic_list last; if
    // chooseCount and chooseMake are both absent, only chooseCount is reported.
    missingId: {
      id = R.id.alreadyChooseList;
      RecyclerView alreadyChooseList = ViewBindings.findChildViewById(rootView, id);
      if (alreadyChooseList == null) {
        break missingId;
      }

      id = R.id.chooseCount;
      TextView chooseCount = ViewBindings.findChildViewById(rootView, id);
      if (chooseCount == null) {
        break missingId;
      }

      id = R.id.chooseDesc;
      TextView chooseDesc = ViewBindings.findChildViewById(rootView, id);
      if (chooseDesc == null) {
        break missingId;
      }

      id = R.id.chooseDesc2;
      TextView chooseDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (chooseDesc2 == null) {
        break missingId;
      }

      id = R.id.chooseDescLayout;
      LinearLayout chooseDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseDescLayout == null) {
        break missingId;
      }

      id = R.id.chooseMake;
      TextView chooseMake = ViewBindings.findChildViewById(rootView, id);
      if (chooseMake == null) {
        break missingId;
      }

      // This id uses underscores while the field is camelCase; the multiple_picture_choose_clip
      // binding looks up the same R.id.choose_pic_list.
      id = R.id.choose_pic_list;
      GridView choosePicList = ViewBindings.findChildViewById(rootView, id);
      if (choosePicList == null) {
        break missingId;
      }

      // Seven views passed in the constructor's parameter order; the LinearLayout cast of the root
      // is the last check.
      return new MultiplePictureChooseBinding((LinearLayout) rootView, alreadyChooseList,
          chooseCount, chooseDesc, chooseDesc2, chooseDescLayout, chooseMake, choosePicList);
    }
    // Resolved only on failure, from the id left by the last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
