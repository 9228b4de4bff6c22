/*
 * Maps the user_edit_act layout to seven views under a RelativeLayout root: three RelativeLayouts
 * (closeAccountLayout, nickNameLayout, nickPicLayout), three TextViews and the ImageView
 * nickPicValue. Callers get a binding either from inflate, which inflates the layout and calls
 * bind, or from bind on an existing root. bind checks each id in declared order and constructs the
 * binding through the private constructor only when all seven views were found, so the final
 * public fields are never null.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

public final class UserEditActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout closeAccountLayout;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final RelativeLayout nickNameLayout;

  @NonNull
  public final TextView nickNameValue;

  @NonNull
  public final TextView nickPic;

  @NonNull
  public final RelativeLayout nickPicLayout;

  @NonNull
  public final ImageView nickPicValue;

  /**
   * Private; only bind calls it, and only with views it has already checked.
   */
  private UserEditActBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout closeAccountLayout, @NonNull TextView nickName,
      @NonNull RelativeLayout nickNameLayout, @NonNull TextView nickNameValue,
      @NonNull TextView nickPic, @NonNull RelativeLayout nickPicLayout,
      @NonNull ImageView nickPicValue) {
    this.rootView = rootView;
    this.closeAccountLayout = closeAccountLayout;
    this.nickName = nickName;
    this.nickNameLayout = nickNameLayout;
    this.nickNameValue = nickNameValue;
    this.nickPic = nickPic;
    this.nickPicLayout = nickPicLayout;
    this.nickPicValue = nickPicValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEditActBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEditActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params; attaching is done by hand and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_edit_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEditActBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one ends in the exception below.
    int id;
    // The lookup order starts at closeAccountLayout and ends at nickPicValue. If only
    // nickNameValue is absent, the first three lookups pass, id becomes R.id.nickNameValue, and
    // that is the name reported.
    missingId: {
      id = R.id.closeAccountLayout;
      RelativeLayout closeAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountLayout == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.nickNameLayout;
      RelativeLayout nickNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickNameLayout == null) {
        break missingId;
      }

      id = R.id.nickNameValue;
      TextView nickNameValue = ViewBindings.findChildViewById(rootView, id);
      if (nickNameValue == null) {
        break missingId;
      }

      id = R.id.nickPic;
      TextView nickPic = ViewBindings.findChildViewById(rootView, id);
      if (nickPic == null) {
        break missingId;
      }

      id = R.id.nickPicLayout;
      RelativeLayout nickPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickPicLayout == null) {
        break missingId;
      }

      id = R.id.nickPicValue;
      ImageView nickPicValue = ViewBindings.findChildViewById(rootView, id);
      if (nickPicValue == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new UserEditActBinding((RelativeLayout) rootView, closeAccountLayout, nickName,
          nickNameLayout, nickNameValue, nickPic, nickPicLayout, nickPicValue);
    }
    // The numeric id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
