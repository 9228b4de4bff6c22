/*
 * Gives typed access to the h5Title TextView inside the my_dialog_h5_item layout, whose root is a
 * LinearLayout. The inflate overloads load the layout, optionally add it to a parent, and pass it
 * to bind. bind throws a NullPointerException naming h5_title if that view is absent.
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

public final class MyDialogH5ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView h5Title;

  private MyDialogH5ItemBinding(@NonNull LinearLayout rootView, @NonNull TextView h5Title) {
    this.rootView = rootView;
    this.h5Title = h5Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDialogH5ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDialogH5ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so that bind always receives the inflated root rather than
    // the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.my_dialog_h5_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDialogH5ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.h5_title;
      TextView h5Title = ViewBindings.findChildViewById(rootView, id);
      if (h5Title == null) {
        break missingId;
      }

      // Casting rootView requires the bound tree's root to be a LinearLayout.
      return new MyDialogH5ItemBinding((LinearLayout) rootView, h5Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
