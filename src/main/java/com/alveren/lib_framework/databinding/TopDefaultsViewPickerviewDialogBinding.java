/*
 * Binds the top_defaults_view_pickerview_dialog layout: a LinearLayout root holding a ViewStub
 * with id content. inflate loads the tree, and bind locates that stub. When the stub is absent,
 * bind throws a NullPointerException with the id's resource name.
 */
package com.alveren.lib_framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alveren.lib_framework.R;

public final class TopDefaultsViewPickerviewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ViewStub is a placeholder: once inflated, it removes itself from its parent in favour of the
   * inflated view, so after that this field no longer refers to a view in the tree.
   */
  @NonNull
  public final ViewStub content;

  private TopDefaultsViewPickerviewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopDefaultsViewPickerviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopDefaultsViewPickerviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.top_defaults_view_pickerview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopDefaultsViewPickerviewDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      ViewStub content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the stub was confirmed non-null above.
      return new TopDefaultsViewPickerviewDialogBinding((LinearLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
