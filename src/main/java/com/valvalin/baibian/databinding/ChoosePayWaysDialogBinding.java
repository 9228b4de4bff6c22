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

//
// This is generated binding class from XML layout file, do not edit
//

public final class ChoosePayWaysDialogBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout closeBtn;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RelativeLayout wxLayout;

  @NonNull
  public final LinearLayout wxLayoutTitle;

  @NonNull
  public final ImageView wxPayCheckBox;

  @NonNull
  public final TextView wxPayDescTv;

  @NonNull
  public final RelativeLayout zfbLayout;

  @NonNull
  public final LinearLayout zfbLayoutTitle;

  @NonNull
  public final ImageView zfbPayCheckBox;

  @NonNull
  public final TextView zfbPayDescTv;

  private ChoosePayWaysDialogBinding(

     @NonNull RelativeLayout rootView,

     @NonNull LinearLayout closeBtn,

     @NonNull TextView payBtn,

     @NonNull TextView priceTv,

     @NonNull TextView productName,

     @NonNull RelativeLayout wxLayout,

     @NonNull LinearLayout wxLayoutTitle,

     @NonNull ImageView wxPayCheckBox,

     @NonNull TextView wxPayDescTv,

     @NonNull RelativeLayout zfbLayout,

     @NonNull LinearLayout zfbLayoutTitle,

     @NonNull ImageView zfbPayCheckBox,

     @NonNull TextView zfbPayDescTv
  ) {
    this.rootView = rootView;

    this.closeBtn = closeBtn;

    this.payBtn = payBtn;

    this.priceTv = priceTv;

    this.productName = productName;

    this.wxLayout = wxLayout;

    this.wxLayoutTitle = wxLayoutTitle;

    this.wxPayCheckBox = wxPayCheckBox;

    this.wxPayDescTv = wxPayDescTv;

    this.zfbLayout = zfbLayout;

    this.zfbLayoutTitle = zfbLayoutTitle;

    this.zfbPayCheckBox = zfbPayCheckBox;

    this.zfbPayDescTv = zfbPayDescTv;
  }

  @Override


  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePayWaysDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePayWaysDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_pay_ways_dialog, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static ChoosePayWaysDialogBinding bind(@NonNull View rootView) {

    View viewById = rootView;

    
    int id;
    missingId: {
      id = R.id.closeBtn;
      LinearLayout closeBtn = ViewBindings.findChildViewById(viewById, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.payBtn;
      TextView payBtn = ViewBindings.findChildViewById(viewById, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(viewById, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(viewById, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.wxLayout;
      RelativeLayout wxLayout = ViewBindings.findChildViewById(viewById, id);
      if (wxLayout == null) {
        break missingId;
      }

      id = R.id.wxLayoutTitle;
      LinearLayout wxLayoutTitle = ViewBindings.findChildViewById(viewById, id);
      if (wxLayoutTitle == null) {
        break missingId;
      }

      id = R.id.wxPayCheckBox;
      ImageView wxPayCheckBox = ViewBindings.findChildViewById(viewById, id);
      if (wxPayCheckBox == null) {
        break missingId;
      }

      id = R.id.wxPayDescTv;
      TextView wxPayDescTv = ViewBindings.findChildViewById(viewById, id);
      if (wxPayDescTv == null) {
        break missingId;
      }

      id = R.id.zfbLayout;
      RelativeLayout zfbLayout = ViewBindings.findChildViewById(viewById, id);
      if (zfbLayout == null) {
        break missingId;
      }

      id = R.id.zfbLayoutTitle;
      LinearLayout zfbLayoutTitle = ViewBindings.findChildViewById(viewById, id);
      if (zfbLayoutTitle == null) {
        break missingId;
      }

      id = R.id.zfbPayCheckBox;
      ImageView zfbPayCheckBox = ViewBindings.findChildViewById(viewById, id);
      if (zfbPayCheckBox == null) {
        break missingId;
      }

      id = R.id.zfbPayDescTv;
      TextView zfbPayDescTv = ViewBindings.findChildViewById(viewById, id);
      if (zfbPayDescTv == null) {
        break missingId;
      }

      return new ChoosePayWaysDialogBinding((RelativeLayout) rootView, closeBtn, payBtn, priceTv,
          productName, wxLayout, wxLayoutTitle, wxPayCheckBox, wxPayDescTv, zfbLayout,
          zfbLayoutTitle, zfbPayCheckBox, zfbPayDescTv);
    }

    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
