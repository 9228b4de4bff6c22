/*
 * Binds the toast_view layout, a LinearLayout root around the tvMessageVal TextView. inflate
 * creates and optionally attaches the tree before bind finds tvMessageVal by id. Without that
 * view, bind throws a NullPointerException naming tv_message_val.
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

public final class ToastViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessageVal;

  private ToastViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessageVal) {
    this.rootView = rootView;
    this.tvMessageVal = tvMessageVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the toast root rather than the parent; addView
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_message_val;
      TextView tvMessageVal = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageVal == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; tvMessageVal was confirmed non-null just above.
      return new ToastViewBinding((LinearLayout) rootView, tvMessageVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
