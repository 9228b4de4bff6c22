/*
 * Wraps the my_common_dialog layout so that callers reach its views through typed final fields
 * instead of repeated lookups. Either inflate overload loads the layout and hands the new tree to
 * bind. bind can also be called on a tree inflated elsewhere. It looks up fifteen children by
 * resource id in a fixed order and builds the object only when all are found. If any child is
 * absent, bind stops at the first missing one and throws a NullPointerException naming that id, so
 * a constructed instance never holds a null view.
 */
package com.alveren.lib_framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alveren.lib_framework.R;

public final class MyCommonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnHGreen;

  @NonNull
  public final TextView btnHGrev;

  @NonNull
  public final LinearLayout btnModeH;

  @NonNull
  public final LinearLayout btnModeV;

  @NonNull
  public final TextView btnVGreen;

  @NonNull
  public final TextView btnVGrev;

  @NonNull
  public final RelativeLayout dialogImgHeadLayout;

  @NonNull
  public final ImageView dialogImgHeadView;

  @NonNull
  public final LinearLayout dialogWholeLayout;

  @NonNull
  public final TextView dlgContent;

  @NonNull
  public final TextView dlgContent2;

  @NonNull
  public final ImageView dlgContentImg;

  @NonNull
  public final TextView dlgTitle;

  @NonNull
  public final RecyclerView h5Layout;

  @NonNull
  public final ProgressBar proBar;

  @NonNull
  public final LinearLayout wholeLayout;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null; the rootView and wholeLayout arguments receive the same object.
   */
  private MyCommonDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnHGreen,
      @NonNull TextView btnHGrev, @NonNull LinearLayout btnModeH, @NonNull LinearLayout btnModeV,
      @NonNull TextView btnVGreen, @NonNull TextView btnVGrev,
      @NonNull RelativeLayout dialogImgHeadLayout, @NonNull ImageView dialogImgHeadView,
      @NonNull LinearLayout dialogWholeLayout, @NonNull TextView dlgContent,
      @NonNull TextView dlgContent2, @NonNull ImageView dlgContentImg, @NonNull TextView dlgTitle,
      @NonNull RecyclerView h5Layout, @NonNull ProgressBar proBar,
      @NonNull LinearLayout wholeLayout) {
    this.rootView = rootView;
    this.btnHGreen = btnHGreen;
    this.btnHGrev = btnHGrev;
    this.btnModeH = btnModeH;
    this.btnModeV = btnModeV;
    this.btnVGreen = btnVGreen;
    this.btnVGrev = btnVGrev;
    this.dialogImgHeadLayout = dialogImgHeadLayout;
    this.dialogImgHeadView = dialogImgHeadView;
    this.dialogWholeLayout = dialogWholeLayout;
    this.dlgContent = dlgContent;
    this.dlgContent2 = dlgContent2;
    this.dlgContentImg = dlgContentImg;
    this.dlgTitle = dlgTitle;
    this.h5Layout = h5Layout;
    this.proBar = proBar;
    this.wholeLayout = wholeLayout;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static MyCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent;
    // passing parent still lets it build layout params suited to that parent, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.my_common_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose subtree contains every required id; a root of another
   * type fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static MyCommonDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, and id is set
    // before each lookup so that after a break it still holds the id that was not found. For
    // example, if btn_mode_h is missing, the first two lookups succeed, id is left at
    // R.id.btn_mode_h, and the message names that resource.
    missingId: {
      id = R.id.btn_h_green;
      // findChildViewById searches the views under rootView and yields null when nothing matches;
      // a view with this id but of another class fails with ClassCastException here.
      TextView btnHGreen = ViewBindings.findChildViewById(rootView, id);
      if (btnHGreen == null) {
        break missingId;
      }

      id = R.id.btn_h_grev;
      TextView btnHGrev = ViewBindings.findChildViewById(rootView, id);
      if (btnHGrev == null) {
        break missingId;
      }

      id = R.id.btn_mode_h;
      LinearLayout btnModeH = ViewBindings.findChildViewById(rootView, id);
      if (btnModeH == null) {
        break missingId;
      }

      id = R.id.btn_mode_v;
      LinearLayout btnModeV = ViewBindings.findChildViewById(rootView, id);
      if (btnModeV == null) {
        break missingId;
      }

      id = R.id.btn_v_green;
      TextView btnVGreen = ViewBindings.findChildViewById(rootView, id);
      if (btnVGreen == null) {
        break missingId;
      }

      id = R.id.btn_v_grev;
      TextView btnVGrev = ViewBindings.findChildViewById(rootView, id);
      if (btnVGrev == null) {
        break missingId;
      }

      id = R.id.dialog_img_head_layout;
      RelativeLayout dialogImgHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogImgHeadLayout == null) {
        break missingId;
      }

      id = R.id.dialog_img_head_view;
      ImageView dialogImgHeadView = ViewBindings.findChildViewById(rootView, id);
      if (dialogImgHeadView == null) {
        break missingId;
      }

      id = R.id.dialog_whole_layout;
      LinearLayout dialogWholeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogWholeLayout == null) {
        break missingId;
      }

      id = R.id.dlg_content;
      TextView dlgContent = ViewBindings.findChildViewById(rootView, id);
      if (dlgContent == null) {
        break missingId;
      }

      id = R.id.dlg_content2;
      TextView dlgContent2 = ViewBindings.findChildViewById(rootView, id);
      if (dlgContent2 == null) {
        break missingId;
      }

      id = R.id.dlg_content_img;
      ImageView dlgContentImg = ViewBindings.findChildViewById(rootView, id);
      if (dlgContentImg == null) {
        break missingId;
      }

      id = R.id.dlg_title;
      TextView dlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgTitle == null) {
        break missingId;
      }

      id = R.id.h5_layout;
      RecyclerView h5Layout = ViewBindings.findChildViewById(rootView, id);
      if (h5Layout == null) {
        break missingId;
      }

      id = R.id.proBar;
      ProgressBar proBar = ViewBindings.findChildViewById(rootView, id);
      if (proBar == null) {
        break missingId;
      }

      // wholeLayout is not looked up; it is the root itself, so wholeLayout and getRoot refer to
      // the same view.
      LinearLayout wholeLayout = (LinearLayout) rootView;

      return new MyCommonDialogBinding((LinearLayout) rootView, btnHGreen, btnHGrev, btnModeH,
          btnModeV, btnVGreen, btnVGrev, dialogImgHeadLayout, dialogImgHeadView, dialogWholeLayout,
          dlgContent, dlgContent2, dlgContentImg, dlgTitle, h5Layout, proBar, wholeLayout);
    }
    // Reached only through a break; getResourceName turns the leftover id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
