/*
 * Gives typed access to the twelve named children of the result_multiple_img_act layout: five
 * ImageViews (photo1 to photo4 plus resultPhoto), three TextViews and four LinearLayouts. Both
 * inflate overloads end in bind, which resolves each child by id in declaration order. bind builds
 * the object only when none is missing, so every public field of a returned instance is non-null.
 * getRoot hands back the RelativeLayout the whole tree hangs from.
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

public final class ResultMultipleImgActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView autoSaveButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView historyButton;

  @NonNull
  public final LinearLayout line1Layout;

  @NonNull
  public final LinearLayout line2Layout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView makeingTxt;

  /**
   * photo1 to photo4 are separate fields, not an array, so code that treats them as a group must
   * name each one.
   */
  @NonNull
  public final ImageView photo1;

  @NonNull
  public final ImageView photo2;

  @NonNull
  public final ImageView photo3;

  @NonNull
  public final ImageView photo4;

  @NonNull
  public final ImageView resultPhoto;

  /**
   * Only bind calls this, after confirming each argument is non-null, so the fields never hold
   * null.
   */
  private ResultMultipleImgActBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView autoSaveButton, @NonNull LinearLayout bottomLayout,
      @NonNull TextView historyButton, @NonNull LinearLayout line1Layout,
      @NonNull LinearLayout line2Layout, @NonNull LinearLayout loadingLayout,
      @NonNull TextView makeingTxt, @NonNull ImageView photo1, @NonNull ImageView photo2,
      @NonNull ImageView photo3, @NonNull ImageView photo4, @NonNull ImageView resultPhoto) {
    this.rootView = rootView;
    this.autoSaveButton = autoSaveButton;
    this.bottomLayout = bottomLayout;
    this.historyButton = historyButton;
    this.line1Layout = line1Layout;
    this.line2Layout = line2Layout;
    this.loadingLayout = loadingLayout;
    this.makeingTxt = makeingTxt;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photo4 = photo4;
    this.resultPhoto = resultPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultMultipleImgActBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the root's layout_ attributes then yield no
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultMultipleImgActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater size the root for parent. It
    // still returns the root itself rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.result_multiple_img_act, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are shared across the app's layouts, but findChildViewById searches only within rootView,
   * so the same bottomLayout or autoSaveButton id elsewhere does not interfere. The first failed
   * lookup leaves id set to that view. For instance, with line1Layout present and line2Layout
   * missing, the message names line2Layout and the photo checks never run.
   */
  @NonNull
  public static ResultMultipleImgActBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.line1Layout;
      LinearLayout line1Layout = ViewBindings.findChildViewById(rootView, id);
      if (line1Layout == null) {
        break missingId;
      }

      id = R.id.line2Layout;
      LinearLayout line2Layout = ViewBindings.findChildViewById(rootView, id);
      if (line2Layout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.makeingTxt;
      TextView makeingTxt = ViewBindings.findChildViewById(rootView, id);
      if (makeingTxt == null) {
        break missingId;
      }

      id = R.id.photo1;
      // The generic lookup casts at this assignment, so a non-ImageView under R.id.photo1 throws
      // ClassCastException rather than returning null.
      ImageView photo1 = ViewBindings.findChildViewById(rootView, id);
      if (photo1 == null) {
        break missingId;
      }

      id = R.id.photo2;
      ImageView photo2 = ViewBindings.findChildViewById(rootView, id);
      if (photo2 == null) {
        break missingId;
      }

      id = R.id.photo3;
      ImageView photo3 = ViewBindings.findChildViewById(rootView, id);
      if (photo3 == null) {
        break missingId;
      }

      id = R.id.photo4;
      ImageView photo4 = ViewBindings.findChildViewById(rootView, id);
      if (photo4 == null) {
        break missingId;
      }

      id = R.id.resultPhoto;
      ImageView resultPhoto = ViewBindings.findChildViewById(rootView, id);
      if (resultPhoto == null) {
        break missingId;
      }

      // All twelve views exist here; casting rootView to RelativeLayout fails unless bind received
      // the layout's own root.
      return new ResultMultipleImgActBinding((RelativeLayout) rootView, autoSaveButton, bottomLayout,
          historyButton, line1Layout, line2Layout, loadingLayout, makeingTxt, photo1, photo2, photo3,
          photo4, resultPhoto);
    }
    // The numeric id becomes its package:type/entry name, so the thrown message identifies the
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
