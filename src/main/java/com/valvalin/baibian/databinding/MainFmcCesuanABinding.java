/*
 * Binds four LinearLayouts from the main_fmc_cesuan_a layout: bazi_hehun, shengchen_cesuan,
 * xingming_peidui and yinyuan_ceshi. inflate adds the layout's views directly to the given parent
 * and binds that parent, making it the root. bind finds each ID in order and either builds the
 * object with all four or throws naming the first that is missing.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

import java.util.Objects;

public final class MainFmcCesuanABinding implements ViewBinding {
  /**
   * The root is whatever view reached bind. When created by inflate, it is the parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout baziHehun;

  @NonNull
  public final LinearLayout shengchenCesuan;

  @NonNull
  public final LinearLayout xingmingPeidui;

  @NonNull
  public final LinearLayout yinyuanCeshi;

  private MainFmcCesuanABinding(@NonNull View rootView, @NonNull LinearLayout baziHehun,
      @NonNull LinearLayout shengchenCesuan, @NonNull LinearLayout xingmingPeidui,
      @NonNull LinearLayout yinyuanCeshi) {
    this.rootView = rootView;
    this.baziHehun = baziHehun;
    this.shengchenCesuan = shengchenCesuan;
    this.xingmingPeidui = xingmingPeidui;
    this.yinyuanCeshi = yinyuanCeshi;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFmcCesuanABinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message "parent" before inflation begins.
    Objects.requireNonNull(parent, "parent");
    // Using the two-argument inflate with parent as the root attaches the new views to it.
    inflater.inflate(R.layout.main_fmc_cesuan_a, parent);
    // The views are searched for under parent, not under a separate layout root.
    return bind(parent);
  }

  @NonNull
  public static MainFmcCesuanABinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The lookup order fixes which ID is reported. With both shengchen_cesuan and yinyuan_ceshi
    // missing, the message names shengchen_cesuan.
    missingId: {
      id = R.id.bazi_hehun;
      LinearLayout baziHehun = ViewBindings.findChildViewById(rootView, id);
      if (baziHehun == null) {
        break missingId;
      }

      id = R.id.shengchen_cesuan;
      LinearLayout shengchenCesuan = ViewBindings.findChildViewById(rootView, id);
      if (shengchenCesuan == null) {
        break missingId;
      }

      id = R.id.xingming_peidui;
      LinearLayout xingmingPeidui = ViewBindings.findChildViewById(rootView, id);
      if (xingmingPeidui == null) {
        break missingId;
      }

      id = R.id.yinyuan_ceshi;
      LinearLayout yinyuanCeshi = ViewBindings.findChildViewById(rootView, id);
      if (yinyuanCeshi == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so bind works with any view type.
      return new MainFmcCesuanABinding(rootView, baziHehun, shengchenCesuan, xingmingPeidui,
          yinyuanCeshi);
    }
    // Example message: "Missing required view with ID: com.valvalin.baibian:id/bazi_hehun" when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
