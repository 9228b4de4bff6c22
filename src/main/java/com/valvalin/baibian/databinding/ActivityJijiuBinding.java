/*
 * Binds the activity_jijiu layout: a banner FrameLayout, an ImageView and a button TextView under
 * a RelativeLayout root. inflate builds the tree and calls bind, which checks the three children
 * in order and throws naming the first one absent.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

public final class ActivityJijiuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView jiJiuBtn;

  private ActivityJijiuBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerLayout, @NonNull ImageView img, @NonNull TextView jiJiuBtn) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.img = img;
    this.jiJiuBtn = jiJiuBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJijiuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does no attaching; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJijiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below runs only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_jijiu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJijiuBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to that view. For example, a missing img stops the
    // chain before jiJiuBtn is looked up, and img is named in the error.
    missingId: {
      id = R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.jiJiuBtn;
      TextView jiJiuBtn = ViewBindings.findChildViewById(rootView, id);
      if (jiJiuBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityJijiuBinding((RelativeLayout) rootView, bannerLayout, img, jiJiuBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
