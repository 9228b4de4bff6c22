/*
 * Binds the main_fme_me_page layout, whose RelativeLayout root holds twelve named children: layout
 * containers, a ScrollView, a SmartRefreshLayout, image views, text views and a status bar View.
 * inflate creates the tree, optionally adds it to a parent, and passes it to bind. bind resolves
 * the twelve ids one after another and builds the binding through the private constructor only
 * once all are found, so every public field of a returned instance is non-null. The first id that
 * cannot be found stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainFmeMePageBinding implements ViewBinding {
  /**
   * Kept as a RelativeLayout so that getRoot can return that type without a cast at the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final ImageView bannerLayoutDy;

  @NonNull
  public final ScrollView hpMeContentLayout;

  @NonNull
  public final TextView loginOutBtn;

  @NonNull
  public final FrameLayout meBannerLayout;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusBar;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final TextView userNickName;

  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final TextView userVipInfo;

  /**
   * Private, so instances come only from bind, which passes every argument after checking it is
   * non-null; the argument order matches the field order.
   */
  private MainFmeMePageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerLayout, @NonNull ImageView bannerLayoutDy,
      @NonNull ScrollView hpMeContentLayout, @NonNull TextView loginOutBtn,
      @NonNull FrameLayout meBannerLayout, @NonNull LinearLayout menuLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View statusBar,
      @NonNull LinearLayout userInfoLayout, @NonNull TextView userNickName,
      @NonNull ImageView userPhoto, @NonNull TextView userVipInfo) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bannerLayoutDy = bannerLayoutDy;
    this.hpMeContentLayout = hpMeContentLayout;
    this.loginOutBtn = loginOutBtn;
    this.meBannerLayout = meBannerLayout;
    this.menuLayout = menuLayout;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
    this.userInfoLayout = userInfoLayout;
    this.userNickName = userNickName;
    this.userPhoto = userPhoto;
    this.userVipInfo = userVipInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFmeMePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFmeMePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested. Attaching happens in the
    // next step through addView, and bind still receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.main_fme_me_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFmeMePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is overwritten before each of the twelve lookups, so when a break leaves the block it
    // holds the id that failed. For example, if only userPhoto is missing, the ten lookups before
    // it succeed and the message names userPhoto.
    missingId: {
      id = R.id.bannerLayout;
      // findChildViewById returns the view under the inferred type, so a view with this id but a
      // different class throws ClassCastException here instead of breaking out.
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bannerLayoutDy;
      ImageView bannerLayoutDy = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayoutDy == null) {
        break missingId;
      }

      id = R.id.hp_me_content_layout;
      ScrollView hpMeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (hpMeContentLayout == null) {
        break missingId;
      }

      id = R.id.loginOutBtn;
      TextView loginOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginOutBtn == null) {
        break missingId;
      }

      id = R.id.meBannerLayout;
      FrameLayout meBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (meBannerLayout == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.userNickName;
      TextView userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.userVipInfo;
      TextView userVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (userVipInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of another type throws
      // ClassCastException here, after all twelve lookups have passed.
      return new MainFmeMePageBinding((RelativeLayout) rootView, bannerLayout, bannerLayoutDy,
          hpMeContentLayout, loginOutBtn, meBannerLayout, menuLayout, refreshLayout, statusBar,
          userInfoLayout, userNickName, userPhoto, userVipInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
