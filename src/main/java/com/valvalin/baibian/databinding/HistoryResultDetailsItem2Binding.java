/*
 * Binds the history_result_details_item2 layout, exposing an ImageView and a ShadowLayout found
 * inside its FrameLayout root. Work runs in one direction: inflate creates the tree and optionally
 * adds it to a parent. bind then resolves photoImage before photoImageLayout and builds a binding
 * whose fields never change.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;
import com.alveren.widget.shadow.ShadowLayout;

/**
 * A view binding class for the layout {@code history_result_details_item2.xml}.
 */
public final class HistoryResultDetailsItem2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ShadowLayout photoImageLayout;

  private HistoryResultDetailsItem2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView photoImage, @NonNull ShadowLayout photoImageLayout) {
    this.rootView = rootView;
    this.photoImage = photoImage;
    this.photoImageLayout = photoImageLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryResultDetailsItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root comes back
    // detached and without layout params from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryResultDetailsItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a real parent but attachToRoot false, the root gets layout params that match that
    // parent's type; it is attached separately below, and only when asked.
    View root = inflater.inflate(R.layout.history_result_details_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryResultDetailsItem2Binding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.photoImage;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // Reached only after photoImage is found; if both views are missing, the reported id is
      // photoImage, the first one checked.
      id = R.id.photoImageLayout;
      ShadowLayout photoImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoImageLayout == null) {
        break missingId;
      }

      // The FrameLayout cast is the last step and throws ClassCastException for any other root
      // type.
      return new HistoryResultDetailsItem2Binding((FrameLayout) rootView, photoImage,
          photoImageLayout);
    }
    // Example: photoImage found and photoImageLayout missing, so id still holds
    // R.id.photoImageLayout and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
