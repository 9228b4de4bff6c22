/*
 * Gives typed access to the su_cai_page_fm layout: a FrameLayout root with a SmartRefreshLayout
 * refreshLayout and a RecyclerViewAtViewPager2 sucaiRecyclerView. inflate inflates the layout and
 * then calls bind. bind finds the refresh layout first and the list second, and builds the binding
 * only when both exist.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alveren.lib_base.widget_kt.RecyclerViewAtViewPager2;

public final class SuCaiPageFmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerViewAtViewPager2 sucaiRecyclerView;

  private SuCaiPageFmBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerViewAtViewPager2 sucaiRecyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.sucaiRecyclerView = sucaiRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuCaiPageFmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuCaiPageFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.su_cai_page_fm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuCaiPageFmBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one ends in the exception below.
    int id;
    // A missing refreshLayout stops the search before sucaiRecyclerView is looked up, so only
    // refreshLayout is reported.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sucaiRecyclerView;
      RecyclerViewAtViewPager2 sucaiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sucaiRecyclerView == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other type throws ClassCastException.
      return new SuCaiPageFmBinding((FrameLayout) rootView, refreshLayout, sucaiRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
