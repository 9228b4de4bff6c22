/*
 * Binds the http_net_state_view layout, a RelativeLayout root holding two LinearLayoutCompat
 * groups, a retry MaterialButton, a hint image and a hint text. bind checks the five children in
 * order and builds the object only when all exist, otherwise throwing for the first id missing.
 * The binding keeps no state beyond these references, so any change to visibility or text goes
 * straight to the views themselves.
 */
package com.alveren.lib_framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alveren.lib_framework.R;

public final class HttpNetStateViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container looked up through R.id.abnorma_layout; the field name follows that id as spelled.
   */
  @NonNull
  public final LinearLayoutCompat abnormaLayout;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final AppCompatImageView ivHint;

  /**
   * Separate container from abnormaLayout, bound through R.id.loading_layout; both are
   * LinearLayoutCompat, so swapping the two ids in the layout would not be caught by any type
   * check.
   */
  @NonNull
  public final LinearLayoutCompat loadingLayout;

  @NonNull
  public final AppCompatTextView tvHint;

  private HttpNetStateViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat abnormaLayout, @NonNull MaterialButton btnRetry,
      @NonNull AppCompatImageView ivHint, @NonNull LinearLayoutCompat loadingLayout,
      @NonNull AppCompatTextView tvHint) {
    this.rootView = rootView;
    this.abnormaLayout = abnormaLayout;
    this.btnRetry = btnRetry;
    this.ivHint = ivHint;
    this.loadingLayout = loadingLayout;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HttpNetStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HttpNetStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so the returned root is always the
    // RelativeLayout itself even when attachToParent is true.
    View root = inflater.inflate(R.layout.http_net_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HttpNetStateViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.abnorma_layout;
      LinearLayoutCompat abnormaLayout = ViewBindings.findChildViewById(rootView, id);
      if (abnormaLayout == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      AppCompatImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayoutCompat loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // All five children exist at this point; the RelativeLayout cast is the last check and
      // throws ClassCastException if the layout root has another type.
      return new HttpNetStateViewBinding((RelativeLayout) rootView, abnormaLayout, btnRetry, ivHint,
          loadingLayout, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
