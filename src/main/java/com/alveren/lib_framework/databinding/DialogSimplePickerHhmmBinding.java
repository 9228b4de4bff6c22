/*
 * Binds the dialog_simple_picker_hhmm layout: a LinearLayout root with cancel and done text views
 * and two PickerView instances, pickerView1 and pickerView2. Callers get the binding from either
 * inflate overload or from bind on an existing view; bind resolves all four children before
 * constructing, so the fields are set once and never null.
 */
package com.alveren.lib_framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alveren.lib_framework.R;
import com.alveren.pick_view.PickerView;

public final class DialogSimplePickerHhmmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView done;

  /**
   * pickerView1 and pickerView2 are separate views; which one lands in each field is fixed by
   * their ids, not by their position in the layout.
   */
  @NonNull
  public final PickerView pickerView1;

  @NonNull
  public final PickerView pickerView2;

  private DialogSimplePickerHhmmBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView done, @NonNull PickerView pickerView1, @NonNull PickerView pickerView2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.done = done;
    this.pickerView1 = pickerView1;
    this.pickerView2 = pickerView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimplePickerHhmmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimplePickerHhmmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_simple_picker_hhmm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimplePickerHhmmBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in the order cancel, done, pickerView1, pickerView2; when several are absent,
      // only the first one in this order is reported.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.pickerView1;
      PickerView pickerView1 = ViewBindings.findChildViewById(rootView, id);
      if (pickerView1 == null) {
        break missingId;
      }

      id = R.id.pickerView2;
      PickerView pickerView2 = ViewBindings.findChildViewById(rootView, id);
      if (pickerView2 == null) {
        break missingId;
      }

      return new DialogSimplePickerHhmmBinding((LinearLayout) rootView, cancel, done, pickerView1,
          pickerView2);
    }
    // getResourceName returns the full package:type/entry form, so a missing second picker gives a
    // message ending in the package name followed by :id/pickerView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
