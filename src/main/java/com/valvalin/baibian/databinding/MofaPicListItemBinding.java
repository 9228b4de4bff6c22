/*
 * Binds mofa_pic_list_item, a FrameLayout root holding one ImageView with the id mofaPic. inflate
 * builds the item and passes it to bind, which returns a binding when the image view is found and
 * otherwise throws a NullPointerException naming that id.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

public final class MofaPicListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mofaPic;

  private MofaPicListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView mofaPic) {
    this.rootView = rootView;
    this.mofaPic = mofaPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MofaPicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached item with no parent, so the root's layout attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MofaPicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mofa_pic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MofaPicListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // With only one lookup, any break means mofaPic was missing.
      id = R.id.mofaPic;
      ImageView mofaPic = ViewBindings.findChildViewById(rootView, id);
      if (mofaPic == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast, after the lookup
      // has succeeded.
      return new MofaPicListItemBinding((FrameLayout) rootView, mofaPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
