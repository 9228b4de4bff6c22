/*
 * Binds two LinearLayouts, hunqian_hehun and taohua_zhishu, from the main_fmc_box_c layout.
 * inflate adds the layout's views into the given parent and binds that parent as the root. bind
 * throws a NullPointerException naming the first of the two IDs it cannot find.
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

public final class MainFmcBoxCBinding implements ViewBinding {
  /**
   * After inflate, this holds the caller's container rather than a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout hunqianHehun;

  @NonNull
  public final LinearLayout taohuaZhishu;

  private MainFmcBoxCBinding(@NonNull View rootView, @NonNull LinearLayout hunqianHehun,
      @NonNull LinearLayout taohuaZhishu) {
    this.rootView = rootView;
    this.hunqianHehun = hunqianHehun;
    this.taohuaZhishu = taohuaZhishu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFmcBoxCBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent immediately, with "parent" as the exception message.
    Objects.requireNonNull(parent, "parent");
    // The inflated views are attached to parent because parent is given as the root.
    inflater.inflate(R.layout.main_fmc_box_c, parent);
    return bind(parent);
  }

  @NonNull
  public static MainFmcBoxCBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // hunqian_hehun is checked first, so it is the ID reported if both views are missing.
    missingId: {
      id = R.id.hunqian_hehun;
      LinearLayout hunqianHehun = ViewBindings.findChildViewById(rootView, id);
      if (hunqianHehun == null) {
        break missingId;
      }

      id = R.id.taohua_zhishu;
      LinearLayout taohuaZhishu = ViewBindings.findChildViewById(rootView, id);
      if (taohuaZhishu == null) {
        break missingId;
      }

      // No cast is applied to the root, so any view type is accepted.
      return new MainFmcBoxCBinding(rootView, hunqianHehun, taohuaZhishu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
