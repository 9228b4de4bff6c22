/*
 * Binds main_fme_me_page_item, a row whose FrameLayout root has below it an itemLayout
 * RelativeLayout, two ImageViews and two TextViews. inflate builds the row and passes it to bind.
 * bind looks up those five views in order and constructs the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class MainFmeMePageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView rightTxt;

  @NonNull
  public final TextView title;

  private MainFmeMePageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout itemLayout, @NonNull ImageView moreIcon,
      @NonNull TextView rightTxt, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemLayout = itemLayout;
    this.moreIcon = moreIcon;
    this.rightTxt = rightTxt;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFmeMePageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row; pass a container to the three-argument overload so the row's layout
    // attributes become LayoutParams for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFmeMePageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get LayoutParams that match it, while false keeps the inflater
    // from attaching; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.main_fme_me_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFmeMePageItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.rightTxt;
      TextView rightTxt = ViewBindings.findChildViewById(rootView, id);
      if (rightTxt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast runs only once all five lookups succeed; a root of another type
      // throws ClassCastException.
      return new MainFmeMePageItemBinding((FrameLayout) rootView, icon, itemLayout, moreIcon,
          rightTxt, title);
    }
    // Reached only through a break. For example, with moreIcon missing, icon and itemLayout were
    // found, id holds R.id.moreIcon, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
