/*
 * Maps the sc_mofa_mode_act layout to seven typed child views, among them a RecyclerView
 * photoRecyclerView and the LinearLayout addPhotoBtn. inflate builds the view tree from the layout
 * and hands its root to bind; callers that already hold an inflated root can call bind directly.
 * bind checks the children one by one in the order they are declared. Only when all seven are
 * present does it build the binding through the private constructor, so every final public field
 * is non-null. The root must be a RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

public final class ScMofaModeActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addPhotoBtn;

  @NonNull
  public final TextView alreadyChoosedCountTv;

  @NonNull
  public final TextView alreadyChoosedRemindTv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView makeBtn;

  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final ImageView scBigImage;

  /**
   * Private: bind is the only caller, and it calls this only after every lookup has succeeded.
   */
  private ScMofaModeActBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addPhotoBtn,
      @NonNull TextView alreadyChoosedCountTv, @NonNull TextView alreadyChoosedRemindTv,
      @NonNull LinearLayout bottomLayout, @NonNull TextView makeBtn,
      @NonNull RecyclerView photoRecyclerView, @NonNull ImageView scBigImage) {
    this.rootView = rootView;
    this.addPhotoBtn = addPhotoBtn;
    this.alreadyChoosedCountTv = alreadyChoosedCountTv;
    this.alreadyChoosedRemindTv = alreadyChoosedRemindTv;
    this.bottomLayout = bottomLayout;
    this.makeBtn = makeBtn;
    this.photoRecyclerView = photoRecyclerView;
    this.scBigImage = scBigImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScMofaModeActBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScMofaModeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater apply the root's layout
    // attributes without adding it. addView below does the attaching, so a true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.sc_mofa_mode_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScMofaModeActBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one ends in the exception below.
    int id;
    // id is overwritten before each lookup, so after a break it names the first missing view. With
    // addPhotoBtn and makeBtn both absent, the first lookup breaks and only addPhotoBtn is
    // reported.
    missingId: {
      id = R.id.addPhotoBtn;
      LinearLayout addPhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoBtn == null) {
        break missingId;
      }

      id = R.id.alreadyChoosedCountTv;
      TextView alreadyChoosedCountTv = ViewBindings.findChildViewById(rootView, id);
      if (alreadyChoosedCountTv == null) {
        break missingId;
      }

      id = R.id.alreadyChoosedRemindTv;
      TextView alreadyChoosedRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (alreadyChoosedRemindTv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.makeBtn;
      TextView makeBtn = ViewBindings.findChildViewById(rootView, id);
      if (makeBtn == null) {
        break missingId;
      }

      id = R.id.photoRecyclerView;
      RecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.scBigImage;
      ImageView scBigImage = ViewBindings.findChildViewById(rootView, id);
      if (scBigImage == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast throws ClassCastException for a root that is not a
      // RelativeLayout.
      return new ScMofaModeActBinding((RelativeLayout) rootView, addPhotoBtn,
          alreadyChoosedCountTv, alreadyChoosedRemindTv, bottomLayout, makeBtn, photoRecyclerView,
          scBigImage);
    }
    // The resource name, not the raw integer id, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
