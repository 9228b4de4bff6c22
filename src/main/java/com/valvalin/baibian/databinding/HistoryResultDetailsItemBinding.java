/*
 * Binds the history_result_details_item layout, whose LinearLayout root must hold two text views,
 * two image views, two ShadowLayouts and a RecyclerView. Callers get the binding either from
 * inflate, which creates the tree and passes it to bind, or from bind directly on an existing
 * tree. bind resolves the seven children in field order and stops at the first missing one, so a
 * binding exists only when all seven are non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;
import com.alveren.widget.shadow.ShadowLayout;

/**
 * A view binding class for the layout {@code history_result_details_item.xml}.
 */
public final class HistoryResultDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView makeIndex;

  @NonNull
  public final TextView makeTitle;

  @NonNull
  public final ImageView photoA;

  @NonNull
  public final ShadowLayout photoALayout;

  @NonNull
  public final ImageView photoB;

  @NonNull
  public final ShadowLayout photoBLayout;

  @NonNull
  public final RecyclerView subPhotosList;

  /**
   * Every argument is already known to be non-null when bind calls this; the fields are public and
   * final, so callers read them directly.
   */
  private HistoryResultDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView makeIndex, @NonNull TextView makeTitle, @NonNull ImageView photoA,
      @NonNull ShadowLayout photoALayout, @NonNull ImageView photoB,
      @NonNull ShadowLayout photoBLayout, @NonNull RecyclerView subPhotosList) {
    this.rootView = rootView;
    this.makeIndex = makeIndex;
    this.makeTitle = makeTitle;
    this.photoA = photoA;
    this.photoALayout = photoALayout;
    this.photoB = photoB;
    this.photoBLayout = photoBLayout;
    this.subPhotosList = subPhotosList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryResultDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes produce no layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryResultDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes bind always receive the layout's own root, not the parent;
    // with attachToParent true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.history_result_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryResultDetailsItemBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the first required view that is missing.
    int id;
    missingId: {
      // Checks run makeIndex, makeTitle, photoA, photoALayout, photoB, photoBLayout,
      // subPhotosList; the first absent id in this order is the one reported, and later ids are
      // not searched.
      id = R.id.makeIndex;
      TextView makeIndex = ViewBindings.findChildViewById(rootView, id);
      if (makeIndex == null) {
        break missingId;
      }

      id = R.id.makeTitle;
      TextView makeTitle = ViewBindings.findChildViewById(rootView, id);
      if (makeTitle == null) {
        break missingId;
      }

      id = R.id.photoA;
      ImageView photoA = ViewBindings.findChildViewById(rootView, id);
      if (photoA == null) {
        break missingId;
      }

      id = R.id.photoALayout;
      ShadowLayout photoALayout = ViewBindings.findChildViewById(rootView, id);
      if (photoALayout == null) {
        break missingId;
      }

      id = R.id.photoB;
      ImageView photoB = ViewBindings.findChildViewById(rootView, id);
      if (photoB == null) {
        break missingId;
      }

      id = R.id.photoBLayout;
      ShadowLayout photoBLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoBLayout == null) {
        break missingId;
      }

      id = R.id.subPhotosList;
      RecyclerView subPhotosList = ViewBindings.findChildViewById(rootView, id);
      if (subPhotosList == null) {
        break missingId;
      }

      // Reaching this line proves all seven lookups succeeded; the LinearLayout cast is the final
      // check and throws ClassCastException for any other root type.
      return new HistoryResultDetailsItemBinding((LinearLayout) rootView, makeIndex, makeTitle,
          photoA, photoALayout, photoB, photoBLayout, subPhotosList);
    }
    // Example: if only subPhotosList is missing, the six earlier checks pass and the seventh
    // breaks with id still R.id.subPhotosList, so that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
