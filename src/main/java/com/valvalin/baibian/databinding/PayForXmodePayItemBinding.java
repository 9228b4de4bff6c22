/*
 * Gives typed access to the views of the pay_for_xmode_pay_item layout, so callers reach its
 * thirteen named children without repeated lookups. Both inflate overloads end in bind. bind
 * resolves every required child by id in a fixed order and only then calls the private
 * constructor. A successful bind therefore yields an object whose fields are all non-null, while
 * the first absent id aborts with an exception naming that resource.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

public final class PayForXmodePayItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final View firstEmpty;

  @NonNull
  public final TextView flagTv;

  @NonNull
  public final RelativeLayout oldPriceLayout;

  @NonNull
  public final LinearLayout oldPriceLayout2;

  @NonNull
  public final TextView priceDWTv;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final LinearLayout priceLine1;

  @NonNull
  public final TextView priceOldTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only way to build an instance, and bind has null-checked every
   * argument first.
   */
  private PayForXmodePayItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout descLayout,
      @NonNull View firstEmpty, @NonNull TextView flagTv,
      @NonNull RelativeLayout oldPriceLayout, @NonNull LinearLayout oldPriceLayout2,
      @NonNull TextView priceDWTv, @NonNull RelativeLayout priceLayout,
      @NonNull LinearLayout priceLine1, @NonNull TextView priceOldTv, @NonNull TextView priceTv,
      @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.descLayout = descLayout;
    this.firstEmpty = firstEmpty;
    this.flagTv = flagTv;
    this.oldPriceLayout = oldPriceLayout;
    this.oldPriceLayout2 = oldPriceLayout2;
    this.priceDWTv = priceDWTv;
    this.priceLayout = priceLayout;
    this.priceLine1 = priceLine1;
    this.priceOldTv = priceOldTv;
    this.priceTv = priceTv;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayForXmodePayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters until a
    // container is supplied later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayForXmodePayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build fitting layout parameters. Attaching here
    // would make inflate return parent instead of the item, so attaching is left to the addView
    // below and bind always gets the item's own root.
    View root = inflater.inflate(R.layout.pay_for_xmode_pay_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order and stop at the first null from findChildViewById, which searches
   * the children of rootView. For example, if contentLayout is found but descLayout is not, id
   * still holds R.id.descLayout when the break skips the return. The message then names descLayout
   * even if titleTv is absent as well.
   */
  @NonNull
  public static PayForXmodePayItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contentLayout;
      // findChildViewById is generic, so the cast to RelativeLayout happens at this assignment. A
      // view of another class under this id throws ClassCastException here.
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.descLayout;
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.firstEmpty;
      View firstEmpty = ViewBindings.findChildViewById(rootView, id);
      if (firstEmpty == null) {
        break missingId;
      }

      id = R.id.flagTv;
      TextView flagTv = ViewBindings.findChildViewById(rootView, id);
      if (flagTv == null) {
        break missingId;
      }

      id = R.id.oldPriceLayout;
      RelativeLayout oldPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceLayout == null) {
        break missingId;
      }

      id = R.id.oldPriceLayout2;
      LinearLayout oldPriceLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceLayout2 == null) {
        break missingId;
      }

      id = R.id.priceDWTv;
      TextView priceDWTv = ViewBindings.findChildViewById(rootView, id);
      if (priceDWTv == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceLine1;
      LinearLayout priceLine1 = ViewBindings.findChildViewById(rootView, id);
      if (priceLine1 == null) {
        break missingId;
      }

      id = R.id.priceOldTv;
      TextView priceOldTv = ViewBindings.findChildViewById(rootView, id);
      if (priceOldTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast requires bind to be given
      // the layout's own RelativeLayout root.
      return new PayForXmodePayItemBinding((RelativeLayout) rootView, contentLayout, descLayout,
          firstEmpty, flagTv, oldPriceLayout, oldPriceLayout2, priceDWTv, priceLayout, priceLine1,
          priceOldTv, priceTv, subTitleTv, titleTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
