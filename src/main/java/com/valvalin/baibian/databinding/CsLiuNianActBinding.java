/*
 * Gives typed access to the views of the cs_liu_nian_act layout, whose root must be a
 * RelativeLayout. inflate builds the tree and passes its root to bind, which looks up nine
 * children by ID and stores them through the private constructor. CsShengChenActBinding binds the
 * same nine IDs with the same types. Callers use getRoot as the content view and the public final
 * fields for the children, which stay fixed for the life of the binding.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

public final class CsLiuNianActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView comfirmBtn;

  @NonNull
  public final RelativeLayout inputInfoLayout;

  @NonNull
  public final ImageView pageBack;

  /**
   * Typed as TextView rather than EditText, unlike personNameEt, so only TextView members are
   * reachable through it.
   */
  @NonNull
  public final TextView personBirthdayEt;

  @NonNull
  public final EditText personNameEt;

  /**
   * Named from the ID sccs_img with the underscore dropped; pageBack likewise comes from
   * page_back.
   */
  @NonNull
  public final ImageView sccsImg;

  /**
   * bind finds sexBoy, sexGirl and sexGroup each by its own ID and does not check that the buttons
   * sit inside the group.
   */
  @NonNull
  public final RadioButton sexBoy;

  @NonNull
  public final RadioButton sexGirl;

  @NonNull
  public final RadioGroup sexGroup;

  private CsLiuNianActBinding(@NonNull RelativeLayout rootView, @NonNull ImageView comfirmBtn,
      @NonNull RelativeLayout inputInfoLayout, @NonNull ImageView pageBack,
      @NonNull TextView personBirthdayEt, @NonNull EditText personNameEt,
      @NonNull ImageView sccsImg, @NonNull RadioButton sexBoy, @NonNull RadioButton sexGirl,
      @NonNull RadioGroup sexGroup) {
    this.rootView = rootView;
    this.comfirmBtn = comfirmBtn;
    this.inputInfoLayout = inputInfoLayout;
    this.pageBack = pageBack;
    this.personBirthdayEt = personBirthdayEt;
    this.personNameEt = personNameEt;
    this.sccsImg = sccsImg;
    this.sexBoy = sexBoy;
    this.sexGirl = sexGirl;
    this.sexGroup = sexGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsLiuNianActBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsLiuNianActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a non-null parent only supplies layout params for the root, and
    // the addView below requires parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cs_liu_nian_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsLiuNianActBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      // The order of these lookups decides which ID the exception names when more than one view is
      // missing.
      id = R.id.comfirmBtn;
      ImageView comfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (comfirmBtn == null) {
        break missingId;
      }

      id = R.id.inputInfoLayout;
      RelativeLayout inputInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputInfoLayout == null) {
        break missingId;
      }

      id = R.id.page_back;
      ImageView pageBack = ViewBindings.findChildViewById(rootView, id);
      if (pageBack == null) {
        break missingId;
      }

      id = R.id.personBirthdayEt;
      TextView personBirthdayEt = ViewBindings.findChildViewById(rootView, id);
      if (personBirthdayEt == null) {
        break missingId;
      }

      id = R.id.personNameEt;
      EditText personNameEt = ViewBindings.findChildViewById(rootView, id);
      if (personNameEt == null) {
        break missingId;
      }

      id = R.id.sccs_img;
      ImageView sccsImg = ViewBindings.findChildViewById(rootView, id);
      if (sccsImg == null) {
        break missingId;
      }

      id = R.id.sexBoy;
      RadioButton sexBoy = ViewBindings.findChildViewById(rootView, id);
      if (sexBoy == null) {
        break missingId;
      }

      id = R.id.sexGirl;
      RadioButton sexGirl = ViewBindings.findChildViewById(rootView, id);
      if (sexGirl == null) {
        break missingId;
      }

      id = R.id.sexGroup;
      RadioGroup sexGroup = ViewBindings.findChildViewById(rootView, id);
      if (sexGroup == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other class throws ClassCastException here.
      return new CsLiuNianActBinding((RelativeLayout) rootView, comfirmBtn, inputInfoLayout,
          pageBack, personBirthdayEt, personNameEt, sccsImg, sexBoy, sexGirl, sexGroup);
    }
    // id still holds the ID whose lookup failed, since each step assigns it before searching, and
    // getResourceName turns it into a readable name such as one ending in id/sexGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
