/*
 * Gives typed access to the views of the cs_xing_ming_act layout, whose root is a RelativeLayout.
 * Either inflate method inflates the layout and passes its root to bind, or a caller passes an
 * inflated root to bind directly. bind resolves nine child ids one after another and returns a
 * binding only if all are present; the first absent id aborts the search with a
 * NullPointerException naming it. Views are then read through the public final fields and getRoot.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

public final class CsXingMingActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView while boyNameEt is an EditText, so any TextView, including an EditText,
   * satisfies this lookup; the same holds for girlBirthdayEt.
   */
  @NonNull
  public final TextView boyBirthdayEt;

  @NonNull
  public final EditText boyNameEt;

  @NonNull
  public final TextView girlBirthdayEt;

  @NonNull
  public final EditText girlNameEt;

  @NonNull
  public final ImageView hehunpeidui2;

  @NonNull
  public final RelativeLayout inputInfoLayout;

  @NonNull
  public final ImageView loveIcon;

  @NonNull
  public final ImageView pageBack;

  @NonNull
  public final TextView peiduiBtn;

  /**
   * Only bind calls this, and only once every argument has been found non-null, so all fields are
   * non-null for the life of the object.
   */
  private CsXingMingActBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView boyBirthdayEt, @NonNull EditText boyNameEt,
      @NonNull TextView girlBirthdayEt, @NonNull EditText girlNameEt,
      @NonNull ImageView hehunpeidui2, @NonNull RelativeLayout inputInfoLayout,
      @NonNull ImageView loveIcon, @NonNull ImageView pageBack, @NonNull TextView peiduiBtn) {
    this.rootView = rootView;
    this.boyBirthdayEt = boyBirthdayEt;
    this.boyNameEt = boyNameEt;
    this.girlBirthdayEt = girlBirthdayEt;
    this.girlNameEt = girlNameEt;
    this.hehunpeidui2 = hehunpeidui2;
    this.inputInfoLayout = inputInfoLayout;
    this.loveIcon = loveIcon;
    this.pageBack = pageBack;
    this.peiduiBtn = peiduiBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsXingMingActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsXingMingActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; the root is added to parent below, and only
    // on request.
    View root = inflater.inflate(R.layout.cs_xing_ming_act, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsXingMingActBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so the code after the block knows which id broke out.
    int id;
    missingId: {
      id = R.id.boyBirthdayEt;
      TextView boyBirthdayEt = ViewBindings.findChildViewById(rootView, id);
      if (boyBirthdayEt == null) {
        break missingId;
      }

      id = R.id.boyNameEt;
      EditText boyNameEt = ViewBindings.findChildViewById(rootView, id);
      if (boyNameEt == null) {
        break missingId;
      }

      id = R.id.girlBirthdayEt;
      TextView girlBirthdayEt = ViewBindings.findChildViewById(rootView, id);
      if (girlBirthdayEt == null) {
        break missingId;
      }

      id = R.id.girlNameEt;
      EditText girlNameEt = ViewBindings.findChildViewById(rootView, id);
      if (girlNameEt == null) {
        break missingId;
      }

      // The field name drops the underscore of the id, so renaming the id in the layout means
      // changing this constant as well.
      id = R.id.hehunpeidui_2;
      ImageView hehunpeidui2 = ViewBindings.findChildViewById(rootView, id);
      if (hehunpeidui2 == null) {
        break missingId;
      }

      id = R.id.inputInfoLayout;
      RelativeLayout inputInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputInfoLayout == null) {
        break missingId;
      }

      id = R.id.love_icon;
      ImageView loveIcon = ViewBindings.findChildViewById(rootView, id);
      if (loveIcon == null) {
        break missingId;
      }

      id = R.id.page_back;
      ImageView pageBack = ViewBindings.findChildViewById(rootView, id);
      if (pageBack == null) {
        break missingId;
      }

      id = R.id.peiduiBtn;
      TextView peiduiBtn = ViewBindings.findChildViewById(rootView, id);
      if (peiduiBtn == null) {
        break missingId;
      }

      // Reached after all nine views are found. The cast requires the layout root to be a
      // RelativeLayout.
      return new CsXingMingActBinding((RelativeLayout) rootView, boyBirthdayEt, boyNameEt,
          girlBirthdayEt, girlNameEt, hehunpeidui2, inputInfoLayout, loveIcon, pageBack, peiduiBtn);
    }
    // The resource name of the failing id becomes part of the exception message; e.g. if peiduiBtn
    // alone is missing, that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
