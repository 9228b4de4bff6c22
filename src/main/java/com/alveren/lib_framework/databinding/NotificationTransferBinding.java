/*
 * Binds the notification_transfer layout, a RelativeLayout root with four required children: one
 * LinearLayout, two TextViews and one ProgressBar. inflate loads the layout and calls bind, which
 * looks each child up by id in a fixed order. It constructs the binding only when all four are
 * found. The first missing child stops the lookups and produces a NullPointerException carrying
 * that child's resource name, so a partly filled binding is never created.
 */
package com.alveren.lib_framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alveren.lib_framework.R;

public final class NotificationTransferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout notificationLeft;

  @NonNull
  public final TextView notificationPercent;

  @NonNull
  public final ProgressBar notificationProgress;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Private, so the only way to get an instance is through bind after all four children were
   * found.
   */
  private NotificationTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout notificationLeft, @NonNull TextView notificationPercent,
      @NonNull ProgressBar notificationProgress, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationLeft = notificationLeft;
    this.notificationPercent = notificationPercent;
    this.notificationProgress = notificationProgress;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout params can be built; attachToParent true with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.notification_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTransferBinding bind(@NonNull View rootView) {
    int id;
    // id carries the current lookup's id out of the block, so the exception after it names exactly
    // the child that failed. For instance, if notificationProgress is absent, notification_left
    // and notificationPercent are found first and id is left at R.id.notificationProgress.
    missingId: {
      id = R.id.notification_left;
      LinearLayout notificationLeft = ViewBindings.findChildViewById(rootView, id);
      if (notificationLeft == null) {
        break missingId;
      }

      id = R.id.notificationPercent;
      TextView notificationPercent = ViewBindings.findChildViewById(rootView, id);
      if (notificationPercent == null) {
        break missingId;
      }

      id = R.id.notificationProgress;
      ProgressBar notificationProgress = ViewBindings.findChildViewById(rootView, id);
      if (notificationProgress == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; rootView must be a RelativeLayout or
      // the cast throws.
      return new NotificationTransferBinding((RelativeLayout) rootView, notificationLeft,
          notificationPercent, notificationProgress, notificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
