/*
 * Binds pay_for_xmode_comment_item, a FrameLayout-rooted layout, to name, time and content
 * TextViews, a photo ImageView and five star ImageViews, star1 to star5. inflate builds the view
 * and passes it to bind. bind looks up all nine children by id in the order content, name, photo,
 * star1 to star5, time, and creates the binding only when every one exists; otherwise it throws,
 * naming the first missing id.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

public final class PayForXmodeCommentItemBinding implements ViewBinding {
  /**
   * The FrameLayout root; getRoot returns it for adding to a container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView photo;

  /**
   * The stars are five separate fields rather than an array, so code that lights a number of them
   * must address star1 to star5 one by one.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView time;

  /**
   * photo and star1 to star5 are all ImageView, and content, name and time are all TextView. The
   * constructor checks only types, so argument order here must match bind exactly.
   */
  private PayForXmodeCommentItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView content, @NonNull TextView name, @NonNull ImageView photo,
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
      @NonNull ImageView star4, @NonNull ImageView star5, @NonNull TextView time) {
    this.rootView = rootView;
    this.content = content;
    this.name = name;
    this.photo = photo;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayForXmodeCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayForXmodeCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still lends layout params. The addView
    // below attaches by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pay_for_xmode_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayForXmodeCommentItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups go content, name, photo, star1 to star5, then time. If star3 and time are both
    // missing, the error names star3 because it is reached first.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all nine views were found. rootView must be a FrameLayout, or the cast
      // throws.
      return new PayForXmodeCommentItemBinding((FrameLayout) rootView, content, name, photo, star1,
          star2, star3, star4, star5, time);
    }
    // The id still holds the lookup that failed, and getResourceName turns it into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
