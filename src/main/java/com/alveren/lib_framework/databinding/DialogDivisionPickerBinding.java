/*
 * Binds the dialog_division_picker layout, holding its cancel and done text views and a
 * DivisionPickerView alongside the LinearLayout root. Both inflate overloads end in bind, which
 * builds the object only when all three children are found, so every public field is non-null
 * afterwards.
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
import com.alveren.pick_view.DivisionPickerView;

public final class DialogDivisionPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final DivisionPickerView divisionPicker;

  @NonNull
  public final TextView done;

  private DialogDivisionPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull DivisionPickerView divisionPicker, @NonNull TextView done) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.divisionPicker = divisionPicker;
    this.done = done;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDivisionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDivisionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root; with true,
    // inflate would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_division_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDivisionPickerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the child that failed;
      // if cancel and divisionPicker exist but done does not, the exception carries the resource
      // name of done and the cast below is never reached.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divisionPicker;
      DivisionPickerView divisionPicker = ViewBindings.findChildViewById(rootView, id);
      if (divisionPicker == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      return new DialogDivisionPickerBinding((LinearLayout) rootView, cancel, divisionPicker, done);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
