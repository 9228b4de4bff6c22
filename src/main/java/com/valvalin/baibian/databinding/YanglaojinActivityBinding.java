/*
 * Gives typed access to the sixteen id-bearing views of the yanglaojin_activity layout and to its
 * RelativeLayout root. Callers get an instance from inflate, which builds the view tree, or from
 * bind, which wraps a tree that is already inflated; both paths end in bind. bind resolves each
 * view by id in a fixed order and passes them all to the private constructor. Every field is
 * therefore non-null once an instance exists, because bind throws before construction if any
 * lookup fails.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

public final class YanglaojinActivityBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose override narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final TextView birthDayTv;

  @NonNull
  public final RelativeLayout birthDayTvLayout;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final RelativeLayout cityTvLayout;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView yearCountTv;

  @NonNull
  public final RelativeLayout yearCountTvLayout;

  @NonNull
  public final RelativeLayout yljInputLayout;

  @NonNull
  public final TextView yljReqBtn;

  @NonNull
  public final TextView yljRetTv;

  /**
   * Bound from the id yljRetTv_ll; view binding drops the underscore and capitalises the next
   * letter to form the field name.
   */
  @NonNull
  public final ScrollView yljRetTvLl;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private YanglaojinActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerLayout, @NonNull TextView birthDayTv,
      @NonNull RelativeLayout birthDayTvLayout, @NonNull TextView cityTv,
      @NonNull RelativeLayout cityTvLayout, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull RelativeLayout layout1, @NonNull ProgressBar progressBar,
      @NonNull TextView yearCountTv, @NonNull RelativeLayout yearCountTvLayout,
      @NonNull RelativeLayout yljInputLayout, @NonNull TextView yljReqBtn,
      @NonNull TextView yljRetTv, @NonNull ScrollView yljRetTvLl) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.birthDayTv = birthDayTv;
    this.birthDayTvLayout = birthDayTvLayout;
    this.cityTv = cityTv;
    this.cityTvLayout = cityTvLayout;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.layout1 = layout1;
    this.progressBar = progressBar;
    this.yearCountTv = yearCountTv;
    this.yearCountTvLayout = yearCountTvLayout;
    this.yljInputLayout = yljInputLayout;
    this.yljReqBtn = yljReqBtn;
    this.yljRetTv = yljRetTv;
    this.yljRetTvLl = yljRetTvLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YanglaojinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YanglaojinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; the explicit addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.yanglaojin_activity, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field declaration order and stops at the first one that is not found.
   */
  @NonNull
  public static YanglaojinActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup, so a break leaves id holding the failing view's
      // id. For example, if bannerLayout and birthDayTv are found but birthDayTvLayout is not, id
      // ends as R.id.birthDayTvLayout.
      id = R.id.birthDayTv;
      TextView birthDayTv = ViewBindings.findChildViewById(rootView, id);
      if (birthDayTv == null) {
        break missingId;
      }

      id = R.id.birthDayTvLayout;
      RelativeLayout birthDayTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthDayTvLayout == null) {
        break missingId;
      }

      id = R.id.cityTv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.cityTvLayout;
      RelativeLayout cityTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityTvLayout == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.yearCountTv;
      TextView yearCountTv = ViewBindings.findChildViewById(rootView, id);
      if (yearCountTv == null) {
        break missingId;
      }

      id = R.id.yearCountTvLayout;
      RelativeLayout yearCountTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearCountTvLayout == null) {
        break missingId;
      }

      id = R.id.yljInputLayout;
      RelativeLayout yljInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (yljInputLayout == null) {
        break missingId;
      }

      id = R.id.yljReqBtn;
      TextView yljReqBtn = ViewBindings.findChildViewById(rootView, id);
      if (yljReqBtn == null) {
        break missingId;
      }

      id = R.id.yljRetTv;
      TextView yljRetTv = ViewBindings.findChildViewById(rootView, id);
      if (yljRetTv == null) {
        break missingId;
      }

      // This is the only id whose name differs from its field name, since it contains an
      // underscore.
      id = R.id.yljRetTv_ll;
      ScrollView yljRetTvLl = ViewBindings.findChildViewById(rootView, id);
      if (yljRetTvLl == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, matching the root field type.
      return new YanglaojinActivityBinding((RelativeLayout) rootView, bannerLayout, birthDayTv,
          birthDayTvLayout, cityTv, cityTvLayout, icon1, icon2, icon3, layout1, progressBar,
          yearCountTv, yearCountTvLayout, yljInputLayout, yljReqBtn, yljRetTv, yljRetTvLl);
    }
    // Reached only through a break, so id is the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
