package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

//
// This is generated binding class from XML layout file, do not edit
//

public final class CaipuActivityBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final TextView caipuRetTv;

  @NonNull
  public final ScrollView caipuRetTvLl;

  @NonNull
  public final TextView cpReqBtn;

  @NonNull
  public final ProgressBar progressBar;

  private CaipuActivityBinding(

     @NonNull RelativeLayout rootView,

     @NonNull FrameLayout bannerLayout,

     @NonNull TextView caipuRetTv,

     @NonNull ScrollView caipuRetTvLl,

     @NonNull TextView cpReqBtn,

     @NonNull ProgressBar progressBar
  ) {
    this.rootView = rootView;

    this.bannerLayout = bannerLayout;

    this.caipuRetTv = caipuRetTv;

    this.caipuRetTvLl = caipuRetTvLl;

    this.cpReqBtn = cpReqBtn;

    this.progressBar = progressBar;
  }

  @Override


  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaipuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaipuActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.caipu_activity, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static CaipuActivityBinding bind(@NonNull View rootView) {

    View viewById = rootView;

    
    int id;
    missingId: {
      id = R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(viewById, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.caipuRetTv;
      TextView caipuRetTv = ViewBindings.findChildViewById(viewById, id);
      if (caipuRetTv == null) {
        break missingId;
      }

      id = R.id.caipuRetTv_ll;
      ScrollView caipuRetTvLl = ViewBindings.findChildViewById(viewById, id);
      if (caipuRetTvLl == null) {
        break missingId;
      }

      id = R.id.cpReqBtn;
      TextView cpReqBtn = ViewBindings.findChildViewById(viewById, id);
      if (cpReqBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(viewById, id);
      if (progressBar == null) {
        break missingId;
      }

      return new CaipuActivityBinding((RelativeLayout) rootView, bannerLayout, caipuRetTv,
          caipuRetTvLl, cpReqBtn, progressBar);
    }

    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
