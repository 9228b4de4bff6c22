/*
 * Binds the gender_choose_dlg layout: it inflates or accepts a FrameLayout-rooted tree and exposes
 * three text views, two image views and two RelativeLayouts as final typed fields. Both inflate
 * overloads end in bind, which looks up all seven children by id in a fixed order and builds the
 * binding only when every one is present. Nothing is read again after construction, so the fields
 * keep pointing at the views found at bind time.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

/**
 * A view binding class for the layout {@code gender_choose_dlg.xml}.
 */
public final class GenderChooseDlgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnComfirm;

  @NonNull
  public final TextView dlgTitle;

  @NonNull
  public final ImageView genderMan;

  @NonNull
  public final RelativeLayout genderManLayout;

  @NonNull
  public final ImageView genderWoman;

  @NonNull
  public final RelativeLayout genderWomanLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private GenderChooseDlgBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnComfirm, @NonNull TextView dlgTitle, @NonNull ImageView genderMan,
      @NonNull RelativeLayout genderManLayout, @NonNull ImageView genderWoman,
      @NonNull RelativeLayout genderWomanLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnComfirm = btnComfirm;
    this.dlgTitle = dlgTitle;
    this.genderMan = genderMan;
    this.genderManLayout = genderManLayout;
    this.genderWoman = genderWoman;
    this.genderWomanLayout = genderWomanLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderChooseDlgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the returned root has no parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderChooseDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added by addView below, after
    // inflation, and a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.gender_choose_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderChooseDlgBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: btn_cancel is checked
      // first and genderWomanLayout last.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_comfirm;
      TextView btnComfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.dlg_title;
      TextView dlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgTitle == null) {
        break missingId;
      }

      id = R.id.genderMan;
      ImageView genderMan = ViewBindings.findChildViewById(rootView, id);
      if (genderMan == null) {
        break missingId;
      }

      id = R.id.genderManLayout;
      RelativeLayout genderManLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderManLayout == null) {
        break missingId;
      }

      id = R.id.genderWoman;
      ImageView genderWoman = ViewBindings.findChildViewById(rootView, id);
      if (genderWoman == null) {
        break missingId;
      }

      id = R.id.genderWomanLayout;
      RelativeLayout genderWomanLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderWomanLayout == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the seven checks, so a root of another type passes the
      // lookups and only then throws ClassCastException.
      return new GenderChooseDlgBinding((FrameLayout) rootView, btnCancel, btnComfirm, dlgTitle,
          genderMan, genderManLayout, genderWoman, genderWomanLayout);
    }
    // Example: with btn_cancel present and btn_comfirm absent, the break at the second check
    // leaves id equal to R.id.btn_comfirm, and that resource's full name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
