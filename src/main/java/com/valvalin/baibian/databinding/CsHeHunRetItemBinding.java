/*
 * Gives typed access to the three children of the cs_he_hun_ret_item layout, an ImageView and two
 * TextViews under a RelativeLayout root. inflate builds the tree and passes it to bind, which
 * looks the children up by ID and stores them through the private constructor; getRoot returns the
 * root.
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

public final class CsHeHunRetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lockImg;

  @NonNull
  public final TextView retText;

  @NonNull
  public final TextView retTitle;

  private CsHeHunRetItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView lockImg,
      @NonNull TextView retText, @NonNull TextView retTitle) {
    this.rootView = rootView;
    this.lockImg = lockImg;
    this.retText = retText;
    this.retTitle = retTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsHeHunRetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so size attributes on the
    // layout root are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsHeHunRetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from that parent
    // without adding it, which suits a container that attaches its children itself.
    View root = inflater.inflate(R.layout.cs_he_hun_ret_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsHeHunRetItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      id = R.id.lockImg;
      ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      id = R.id.retText;
      TextView retText = ViewBindings.findChildViewById(rootView, id);
      if (retText == null) {
        break missingId;
      }

      id = R.id.retTitle;
      TextView retTitle = ViewBindings.findChildViewById(rootView, id);
      if (retTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new CsHeHunRetItemBinding((RelativeLayout) rootView, lockImg, retText, retTitle);
    }
    // id is the ID of the lookup that failed, turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
