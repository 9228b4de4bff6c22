/*
 * Binds the home_scene_item layout, giving typed access to three TextViews and an ImageView
 * beneath a FrameLayout root. The inflate overloads build the tree and pass it to bind. bind
 * checks the four ids in turn and builds the binding only when all are found. On every call,
 * getRoot returns the same FrameLayout the binding was built with.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

/**
 * A view binding class for the layout {@code home_scene_item.xml}.
 */
public final class HomeSceneItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView sceneBkgImg;

  @NonNull
  public final TextView sceneFlag;

  @NonNull
  public final TextView subName;

  /**
   * Reached only through bind, so every argument is a view already found under rootView.
   */
  private HomeSceneItemBinding(@NonNull FrameLayout rootView, @NonNull TextView name,
      @NonNull ImageView sceneBkgImg, @NonNull TextView sceneFlag, @NonNull TextView subName) {
    this.rootView = rootView;
    this.name = name;
    this.sceneBkgImg = sceneBkgImg;
    this.sceneFlag = sceneFlag;
    this.subName = subName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSceneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached and without layout params from
    // its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSceneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; when attachToParent is true
    // the view is added to parent right after, and parent must then be non-null.
    View root = inflater.inflate(R.layout.home_scene_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSceneItemBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sceneBkgImg;
      ImageView sceneBkgImg = ViewBindings.findChildViewById(rootView, id);
      if (sceneBkgImg == null) {
        break missingId;
      }

      id = R.id.sceneFlag;
      // Each lookup assigns to a typed local, so a view with this id but a non-TextView type
      // throws ClassCastException instead of counting as missing.
      TextView sceneFlag = ViewBindings.findChildViewById(rootView, id);
      if (sceneFlag == null) {
        break missingId;
      }

      id = R.id.subName;
      TextView subName = ViewBindings.findChildViewById(rootView, id);
      if (subName == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all four views are found.
      return new HomeSceneItemBinding((FrameLayout) rootView, name, sceneBkgImg, sceneFlag,
          subName);
    }
    // Example: with name and sceneBkgImg found and sceneFlag missing, id is R.id.sceneFlag and
    // subName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
