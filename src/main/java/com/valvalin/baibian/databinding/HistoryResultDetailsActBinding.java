/*
 * Binds the history_result_details_act layout, whose RelativeLayout root must contain a
 * RecyclerView with id morePhotosList. The inflate overloads build the tree and pass it to bind,
 * which checks that one child and returns a binding holding it and the root.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

/**
 * A view binding class for the layout {@code history_result_details_act.xml}.
 */
public final class HistoryResultDetailsActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView morePhotosList;

  private HistoryResultDetailsActBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView morePhotosList) {
    this.rootView = rootView;
    this.morePhotosList = morePhotosList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryResultDetailsActBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from its layout_* attributes until it
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryResultDetailsActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; attaching, if asked,
    // happens just below.
    View root = inflater.inflate(R.layout.history_result_details_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryResultDetailsActBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the first required view that is missing.
    int id;
    missingId: {
      // With a single required view, reaching the code after the block always means morePhotosList
      // was not found.
      id = R.id.morePhotosList;
      RecyclerView morePhotosList = ViewBindings.findChildViewById(rootView, id);
      if (morePhotosList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here, after
      // the lookup has succeeded.
      return new HistoryResultDetailsActBinding((RelativeLayout) rootView, morePhotosList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
