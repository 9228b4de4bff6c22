/*
 * Holds the sc_image_list_item layout, whose LinearLayout root must contain an ImageView
 * sucaiImage and a TextView sucaiTitle. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the two children in that order and builds the binding only when both
 * exist; otherwise it throws with the name of the missing view.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

public final class ScImageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sucaiImage;

  @NonNull
  public final TextView sucaiTitle;

  private ScImageListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView sucaiImage,
      @NonNull TextView sucaiTitle) {
    this.rootView = rootView;
    this.sucaiImage = sucaiImage;
    this.sucaiTitle = sucaiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout params here; the root is added by hand when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.sc_image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScImageListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one ends in the exception below.
    int id;
    // If sucaiImage is missing, the second lookup never runs, so the message names sucaiImage even
    // when sucaiTitle is missing too.
    missingId: {
      id = R.id.sucaiImage;
      ImageView sucaiImage = ViewBindings.findChildViewById(rootView, id);
      if (sucaiImage == null) {
        break missingId;
      }

      id = R.id.sucaiTitle;
      TextView sucaiTitle = ViewBindings.findChildViewById(rootView, id);
      if (sucaiTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new ScImageListItemBinding((LinearLayout) rootView, sucaiImage, sucaiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
