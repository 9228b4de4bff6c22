/*
 * Binds the pay_for_vip_item layout, a RelativeLayout holding a checkbox image, description texts,
 * a flag label and price texts, to thirteen typed fields. inflate creates the tree, optionally
 * adds it to a parent, and hands the root to bind. bind checks each id in turn and builds the
 * binding only if all thirteen are present; otherwise it throws, naming the first absent one.
 * Every field is final and non-null once constructed, so holders of the binding need no further
 * lookups.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

public final class PayForVipItemBinding implements ViewBinding {
  /**
   * The layout root. contentLayout and flagLayout are separate RelativeLayouts found among its
   * descendants, not the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkboxImage;

  @NonNull
  public final FrameLayout checkboxLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView descContentTv;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final TextView descTitleTv;

  @NonNull
  public final RelativeLayout flagLayout;

  @NonNull
  public final TextView flagTv;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout priceLine1;

  @NonNull
  public final LinearLayout priceLine2;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView priceVipTv;

  /**
   * Parameters follow the same order as the lookups in bind. Several share a type, for example
   * priceLine1 and priceLine2 or priceTv and priceVipTv, so swapping arguments here would still
   * compile but bind the wrong views.
   */
  private PayForVipItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkboxImage, @NonNull FrameLayout checkboxLayout,
      @NonNull RelativeLayout contentLayout, @NonNull TextView descContentTv,
      @NonNull LinearLayout descLayout, @NonNull TextView descTitleTv,
      @NonNull RelativeLayout flagLayout, @NonNull TextView flagTv,
      @NonNull LinearLayout priceLayout, @NonNull LinearLayout priceLine1,
      @NonNull LinearLayout priceLine2, @NonNull TextView priceTv, @NonNull TextView priceVipTv) {
    this.rootView = rootView;
    this.checkboxImage = checkboxImage;
    this.checkboxLayout = checkboxLayout;
    this.contentLayout = contentLayout;
    this.descContentTv = descContentTv;
    this.descLayout = descLayout;
    this.descTitleTv = descTitleTv;
    this.flagLayout = flagLayout;
    this.flagTv = flagTv;
    this.priceLayout = priceLayout;
    this.priceLine1 = priceLine1;
    this.priceLine2 = priceLine2;
    this.priceTv = priceTv;
    this.priceVipTv = priceVipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayForVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayForVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView below, so bind always receives this layout's
    // root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pay_for_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayForVipItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups follow the order of the fields. If flagTv and priceTv are both absent, bind stops at
    // flagTv because it is checked earlier, and the message names flagTv.
    missingId: {
      id = R.id.checkboxImage;
      ImageView checkboxImage = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImage == null) {
        break missingId;
      }

      id = R.id.checkboxLayout;
      FrameLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.descContentTv;
      TextView descContentTv = ViewBindings.findChildViewById(rootView, id);
      if (descContentTv == null) {
        break missingId;
      }

      id = R.id.descLayout;
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.descTitleTv;
      TextView descTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (descTitleTv == null) {
        break missingId;
      }

      id = R.id.flagLayout;
      RelativeLayout flagLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagLayout == null) {
        break missingId;
      }

      id = R.id.flagTv;
      TextView flagTv = ViewBindings.findChildViewById(rootView, id);
      if (flagTv == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceLine1;
      LinearLayout priceLine1 = ViewBindings.findChildViewById(rootView, id);
      if (priceLine1 == null) {
        break missingId;
      }

      id = R.id.priceLine2;
      LinearLayout priceLine2 = ViewBindings.findChildViewById(rootView, id);
      if (priceLine2 == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.priceVipTv;
      TextView priceVipTv = ViewBindings.findChildViewById(rootView, id);
      if (priceVipTv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. rootView must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new PayForVipItemBinding((RelativeLayout) rootView, checkboxImage, checkboxLayout,
          contentLayout, descContentTv, descLayout, descTitleTv, flagLayout, flagTv, priceLayout,
          priceLine1, priceLine2, priceTv, priceVipTv);
    }
    // getResourceName turns the int id into its resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
