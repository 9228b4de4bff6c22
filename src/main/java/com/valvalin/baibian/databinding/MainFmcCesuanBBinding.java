/*
 * Binds the four LinearLayout children of main_fmc_cesuan_b, a layout with no root of its own.
 * inflate puts the layout's views straight into the given parent, and bind then finds each child
 * by id under that parent, keeping the parent as the root. Instances come only from bind, which
 * throws a NullPointerException naming the first id it cannot find, so a returned binding has
 * every field set.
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

public final class MainFmcCesuanBBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout hunqianHehun;

  @NonNull
  public final LinearLayout shinianDayun;

  @NonNull
  public final LinearLayout taohuaZhishu;

  @NonNull
  public final LinearLayout xingmingXiangpi;

  private MainFmcCesuanBBinding(@NonNull View rootView, @NonNull LinearLayout hunqianHehun,
      @NonNull LinearLayout shinianDayun, @NonNull LinearLayout taohuaZhishu,
      @NonNull LinearLayout xingmingXiangpi) {
    this.rootView = rootView;
    this.hunqianHehun = hunqianHehun;
    this.shinianDayun = shinianDayun;
    this.taohuaZhishu = taohuaZhishu;
    this.xingmingXiangpi = xingmingXiangpi;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFmcCesuanBBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated directly into parent, so a null parent is rejected here, with
    // "parent" as the message, before any inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.main_fmc_cesuan_b, parent);
    return bind(parent);
  }

  @NonNull
  public static MainFmcCesuanBBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.hunqian_hehun;
      LinearLayout hunqianHehun = ViewBindings.findChildViewById(rootView, id);
      if (hunqianHehun == null) {
        break missingId;
      }

      id = R.id.shinian_dayun;
      LinearLayout shinianDayun = ViewBindings.findChildViewById(rootView, id);
      if (shinianDayun == null) {
        break missingId;
      }

      id = R.id.taohua_zhishu;
      LinearLayout taohuaZhishu = ViewBindings.findChildViewById(rootView, id);
      if (taohuaZhishu == null) {
        break missingId;
      }

      id = R.id.xingming_xiangpi;
      LinearLayout xingmingXiangpi = ViewBindings.findChildViewById(rootView, id);
      if (xingmingXiangpi == null) {
        break missingId;
      }

      return new MainFmcCesuanBBinding(rootView, hunqianHehun, shinianDayun, taohuaZhishu,
          xingmingXiangpi);
    }
    // Reached only through a break, so id holds the lookup that failed; getResourceName turns that
    // number into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
