/*
 * Binds four LinearLayouts, box_f1 to box_f4, from the main_fmc_box_b layout. inflate places the
 * layout's views directly inside the given parent and binds that parent, so the parent is the root
 * that getRoot returns. bind checks the four IDs in order and throws a NullPointerException naming
 * the first one not found.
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

public final class MainFmcBoxBBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is the caller's container, not a view created from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout boxF1;

  @NonNull
  public final LinearLayout boxF2;

  @NonNull
  public final LinearLayout boxF3;

  @NonNull
  public final LinearLayout boxF4;

  private MainFmcBoxBBinding(@NonNull View rootView, @NonNull LinearLayout boxF1,
      @NonNull LinearLayout boxF2, @NonNull LinearLayout boxF3, @NonNull LinearLayout boxF4) {
    this.rootView = rootView;
    this.boxF1 = boxF1;
    this.boxF2 = boxF2;
    this.boxF3 = boxF3;
    this.boxF4 = boxF4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFmcBoxBBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message "parent" before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // Passing parent as the root makes inflate add the layout's views into it.
    inflater.inflate(R.layout.main_fmc_box_b, parent);
    // The lookups run against parent, so the four IDs are searched among everything under it.
    return bind(parent);
  }

  @NonNull
  public static MainFmcBoxBBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The order is box_f1 to box_f4. If box_f2 and box_f4 are both missing, only box_f2 is
    // reported.
    missingId: {
      id = R.id.box_f1;
      LinearLayout boxF1 = ViewBindings.findChildViewById(rootView, id);
      if (boxF1 == null) {
        break missingId;
      }

      id = R.id.box_f2;
      LinearLayout boxF2 = ViewBindings.findChildViewById(rootView, id);
      if (boxF2 == null) {
        break missingId;
      }

      id = R.id.box_f3;
      LinearLayout boxF3 = ViewBindings.findChildViewById(rootView, id);
      if (boxF3 == null) {
        break missingId;
      }

      id = R.id.box_f4;
      LinearLayout boxF4 = ViewBindings.findChildViewById(rootView, id);
      if (boxF4 == null) {
        break missingId;
      }

      // The root is stored without a cast, so bind accepts any view type.
      return new MainFmcBoxBBinding(rootView, boxF1, boxF2, boxF3, boxF4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
