/*
 * Wraps the main_fmc_mofa_page layout: a RelativeLayout root holding two AutoPollRecyclerView
 * lists, two TextView buttons and a plain status bar View. inflate creates the view tree and hands
 * it to bind. bind resolves the five children in a fixed order and either returns a fully filled
 * binding or throws a NullPointerException with the resource name of the first id not found.
 * Callers then reach the widgets through the public final fields and the root through getRoot.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;
import com.alveren.recycler_view.AutoPollRecyclerView;

public final class MainFmcMofaPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoPollRecyclerView aRecyclerView;

  @NonNull
  public final AutoPollRecyclerView bRecyclerView;

  @NonNull
  public final TextView createButton;

  @NonNull
  public final TextView historyButton;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View statusBar;

  private MainFmcMofaPageBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoPollRecyclerView aRecyclerView, @NonNull AutoPollRecyclerView bRecyclerView,
      @NonNull TextView createButton, @NonNull TextView historyButton, @NonNull View statusBar) {
    this.rootView = rootView;
    this.aRecyclerView = aRecyclerView;
    this.bRecyclerView = bRecyclerView;
    this.createButton = createButton;
    this.historyButton = historyButton;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFmcMofaPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFmcMofaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fmc_mofa_page, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFmcMofaPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup first stores its id, so after a break id names the view that was missing. If
    // both recycler views are absent, the message names aRecyclerView, because it is checked
    // first.
    missingId: {
      id = R.id.aRecyclerView;
      AutoPollRecyclerView aRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aRecyclerView == null) {
        break missingId;
      }

      id = R.id.bRecyclerView;
      AutoPollRecyclerView bRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bRecyclerView == null) {
        break missingId;
      }

      id = R.id.createButton;
      TextView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.historyButton;
      TextView historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new MainFmcMofaPageBinding((RelativeLayout) rootView, aRecyclerView, bRecyclerView,
          createButton, historyButton, statusBar);
    }
    // The numeric id is turned into its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
