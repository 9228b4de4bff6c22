/*
 * Binds the pay_for_xmode_act layout to nine typed fields: the checkXieyi CheckBox and its layout,
 * payBtn, two RecyclerViews (payRecyclerView and pinjiaRecyclerView), the pinjiaTitle layout and
 * three TextViews. inflate produces the view tree, and bind resolves each field by id under the
 * RelativeLayout root. bind returns a fully populated binding or throws for the first id it cannot
 * find.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

public final class PayForXmodeActBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. The public fields are all views found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CheckBox rather than a plain view, so its checked state can be read and changed
   * through this field. checkXieyiLayout is bound separately.
   */
  @NonNull
  public final CheckBox checkXieyi;

  @NonNull
  public final LinearLayout checkXieyiLayout;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final RecyclerView payRecyclerView;

  @NonNull
  public final RecyclerView pinjiaRecyclerView;

  @NonNull
  public final LinearLayout pinjiaTitle;

  @NonNull
  public final TextView remindTv1;

  @NonNull
  public final TextView remindTv2;

  @NonNull
  public final TextView xyTipsTv;

  /**
   * Argument order matches the lookup order in bind. payRecyclerView and pinjiaRecyclerView share
   * a type, as do the TextViews, so swapping any of them would compile yet wire the wrong view.
   */
  private PayForXmodeActBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkXieyi, @NonNull LinearLayout checkXieyiLayout,
      @NonNull TextView payBtn, @NonNull RecyclerView payRecyclerView,
      @NonNull RecyclerView pinjiaRecyclerView, @NonNull LinearLayout pinjiaTitle,
      @NonNull TextView remindTv1, @NonNull TextView remindTv2, @NonNull TextView xyTipsTv) {
    this.rootView = rootView;
    this.checkXieyi = checkXieyi;
    this.checkXieyiLayout = checkXieyiLayout;
    this.payBtn = payBtn;
    this.payRecyclerView = payRecyclerView;
    this.pinjiaRecyclerView = pinjiaRecyclerView;
    this.pinjiaTitle = pinjiaTitle;
    this.remindTv1 = remindTv1;
    this.remindTv2 = remindTv2;
    this.xyTipsTv = xyTipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayForXmodeActBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places the root
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayForXmodeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. If attachToParent is true, the root is added to parent
    // here instead, which then must not be null.
    View root = inflater.inflate(R.layout.pay_for_xmode_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayForXmodeActBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The nine lookups run top to bottom, and the first miss breaks out. For example, if only
    // remindTv2 is absent, the seven earlier lookups succeed, id ends as R.id.remindTv2, and
    // xyTipsTv is never searched.
    missingId: {
      id = R.id.checkXieyi;
      CheckBox checkXieyi = ViewBindings.findChildViewById(rootView, id);
      if (checkXieyi == null) {
        break missingId;
      }

      id = R.id.checkXieyiLayout;
      LinearLayout checkXieyiLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkXieyiLayout == null) {
        break missingId;
      }

      id = R.id.payBtn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payRecyclerView;
      RecyclerView payRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (payRecyclerView == null) {
        break missingId;
      }

      id = R.id.pinjiaRecyclerView;
      RecyclerView pinjiaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pinjiaRecyclerView == null) {
        break missingId;
      }

      id = R.id.pinjiaTitle;
      LinearLayout pinjiaTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinjiaTitle == null) {
        break missingId;
      }

      id = R.id.remindTv1;
      TextView remindTv1 = ViewBindings.findChildViewById(rootView, id);
      if (remindTv1 == null) {
        break missingId;
      }

      id = R.id.remindTv2;
      TextView remindTv2 = ViewBindings.findChildViewById(rootView, id);
      if (remindTv2 == null) {
        break missingId;
      }

      id = R.id.xyTipsTv;
      TextView xyTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (xyTipsTv == null) {
        break missingId;
      }

      // Only reached when every lookup found its view. The cast requires the root to be a
      // RelativeLayout.
      return new PayForXmodeActBinding((RelativeLayout) rootView, checkXieyi, checkXieyiLayout,
          payBtn, payRecyclerView, pinjiaRecyclerView, pinjiaTitle, remindTv1, remindTv2, xyTipsTv);
    }
    // Converts the id left from the failed lookup into a resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
