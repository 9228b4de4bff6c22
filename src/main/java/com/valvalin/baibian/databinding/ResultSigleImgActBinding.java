/*
 * Gives typed access to the seven named children of the result_sigle_img_act layout: three
 * ImageViews, two TextViews and two LinearLayouts under a RelativeLayout root. The inflate
 * overloads produce the view tree and pass its root to bind. bind checks each id in turn and calls
 * the private constructor only when all seven are found.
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

public final class ResultSigleImgActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animSrcImage;

  @NonNull
  public final TextView autoSaveButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView historyButton;

  @NonNull
  public final ImageView loadAnimImage;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ImageView resultPhoto;

  /**
   * Private, so every instance comes from bind with all views already confirmed present.
   */
  private ResultSigleImgActBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView animSrcImage, @NonNull TextView autoSaveButton,
      @NonNull LinearLayout bottomLayout, @NonNull TextView historyButton,
      @NonNull ImageView loadAnimImage, @NonNull LinearLayout loadingLayout,
      @NonNull ImageView resultPhoto) {
    this.rootView = rootView;
    this.animSrcImage = animSrcImage;
    this.autoSaveButton = autoSaveButton;
    this.bottomLayout = bottomLayout;
    this.historyButton = historyButton;
    this.loadAnimImage = loadAnimImage;
    this.loadingLayout = loadingLayout;
    this.resultPhoto = resultPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultSigleImgActBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout parameters from its XML
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultSigleImgActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call so the inflater returns the root, not parent; attaching,
    // when asked, happens in the next step.
    View root = inflater.inflate(R.layout.result_sigle_img_act, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow declaration order, starting with animSrcImage. If animSrcImage and resultPhoto
   * are both missing, id is R.id.animSrcImage at the break and only that name appears in the
   * exception.
   */
  @NonNull
  public static ResultSigleImgActBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.animSrcImage;
      ImageView animSrcImage = ViewBindings.findChildViewById(rootView, id);
      if (animSrcImage == null) {
        break missingId;
      }

      id = R.id.autoSaveButton;
      TextView autoSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (autoSaveButton == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.historyButton;
      TextView historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.loadAnimImage;
      ImageView loadAnimImage = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimImage == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.resultPhoto;
      ImageView resultPhoto = ViewBindings.findChildViewById(rootView, id);
      if (resultPhoto == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the RelativeLayout cast requires the layout's
      // own root.
      return new ResultSigleImgActBinding((RelativeLayout) rootView, animSrcImage, autoSaveButton,
          bottomLayout, historyButton, loadAnimImage, loadingLayout, resultPhoto);
    }
    // Converts the failing id to its full resource name for the message; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
