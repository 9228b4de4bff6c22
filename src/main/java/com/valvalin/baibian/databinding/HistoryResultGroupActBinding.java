/*
 * Binds the history_result_group_act layout, exposing a RecyclerView, a TextView and a
 * SmartRefreshLayout from under a RelativeLayout root. Both inflate overloads lead into bind,
 * which needs all three children. If any is missing, bind throws a NullPointerException naming the
 * first one absent. The binding keeps the views found at bind time and never looks them up again.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout {@code history_result_group_act.xml}.
 */
public final class HistoryResultGroupActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final TextView nonTxt;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private HistoryResultGroupActBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView historyRecyclerView, @NonNull TextView nonTxt,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.historyRecyclerView = historyRecyclerView;
    this.nonTxt = nonTxt;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryResultGroupActBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root's layout_* attributes are not turned into layout
    // params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryResultGroupActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.history_result_group_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryResultGroupActBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.nonTxt;
      TextView nonTxt = ViewBindings.findChildViewById(rootView, id);
      if (nonTxt == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findChildViewById returns its result typed by the assignment, so a view with this id but
      // another type throws ClassCastException here instead of counting as missing.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after all three lookups succeed.
      return new HistoryResultGroupActBinding((RelativeLayout) rootView, historyRecyclerView,
          nonTxt, refreshLayout);
    }
    // Example: historyRecyclerView found and nonTxt missing: id is R.id.nonTxt, refreshLayout is
    // never searched, and the message names nonTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
