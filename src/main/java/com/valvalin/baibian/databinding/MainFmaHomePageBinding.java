/*
 * Binds the twelve required child views of the main_fma_home_page layout to final fields under a
 * RelativeLayout root. These include a banner area with a ViewPager and an indicator LinearLayout,
 * a ScrollView, a RecyclerView, a SmartRefreshLayout, two buttons shown as TextViews and a plain
 * status-bar View. The inflate methods create the tree and pass it to bind, or a caller may bind
 * an existing tree directly. bind checks each ID in turn and either builds the object with every
 * view present or throws naming the first missing one.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valvalin.baibian.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainFmaHomePageBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot and never exposed as a field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final ImageView bannerTitleImg;

  @NonNull
  public final TextView bannerTitleTv;

  @NonNull
  public final ViewPager bannerViewPager;

  @NonNull
  public final LinearLayout hpIndicator;

  @NonNull
  public final ScrollView hpMeContentLayout;

  @NonNull
  public final ImageView hpTitle;

  @NonNull
  public final RecyclerView jxRecyclerView;

  @NonNull
  public final TextView openVipBtn;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed only as View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tryUseBtn;

  private MainFmaHomePageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerLayout, @NonNull ImageView bannerTitleImg,
      @NonNull TextView bannerTitleTv, @NonNull ViewPager bannerViewPager,
      @NonNull LinearLayout hpIndicator, @NonNull ScrollView hpMeContentLayout,
      @NonNull ImageView hpTitle, @NonNull RecyclerView jxRecyclerView,
      @NonNull TextView openVipBtn, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View statusBar, @NonNull TextView tryUseBtn) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bannerTitleImg = bannerTitleImg;
    this.bannerTitleTv = bannerTitleTv;
    this.bannerViewPager = bannerViewPager;
    this.hpIndicator = hpIndicator;
    this.hpMeContentLayout = hpMeContentLayout;
    this.hpTitle = hpTitle;
    this.jxRecyclerView = jxRecyclerView;
    this.openVipBtn = openVipBtn;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
    this.tryUseBtn = tryUseBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFmaHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFmaHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when attachToParent is true. A
    // null parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.main_fma_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFmaHomePageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The twelve lookups run in the order written. For example, if bannerLayout and tryUseBtn are
    // both missing, only bannerLayout is reported.
    missingId: {
      id = R.id.bannerLayout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bannerTitleImg;
      ImageView bannerTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitleImg == null) {
        break missingId;
      }

      id = R.id.bannerTitleTv;
      TextView bannerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitleTv == null) {
        break missingId;
      }

      id = R.id.bannerViewPager;
      ViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.hpIndicator;
      LinearLayout hpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hpIndicator == null) {
        break missingId;
      }

      // The resource ID is hp_me_content_layout while the field is hpMeContentLayout. A rename in
      // the layout must keep this R.id reference in step.
      id = R.id.hp_me_content_layout;
      ScrollView hpMeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (hpMeContentLayout == null) {
        break missingId;
      }

      id = R.id.hpTitle;
      ImageView hpTitle = ViewBindings.findChildViewById(rootView, id);
      if (hpTitle == null) {
        break missingId;
      }

      id = R.id.jxRecyclerView;
      RecyclerView jxRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jxRecyclerView == null) {
        break missingId;
      }

      id = R.id.openVipBtn;
      TextView openVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (openVipBtn == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findChildViewById is generic, so the declared variable type is the cast target. A view
      // with this ID that is not a SmartRefreshLayout throws ClassCastException here rather than
      // returning null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tryUseBtn;
      TextView tryUseBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryUseBtn == null) {
        break missingId;
      }

      // The top view must be a RelativeLayout, or this cast throws ClassCastException.
      return new MainFmaHomePageBinding((RelativeLayout) rootView, bannerLayout, bannerTitleImg,
          bannerTitleTv, bannerViewPager, hpIndicator, hpMeContentLayout, hpTitle, jxRecyclerView,
          openVipBtn, refreshLayout, statusBar, tryUseBtn);
    }
    // The message carries the full resource name, such as com.valvalin.baibian:id/statusBar,
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
