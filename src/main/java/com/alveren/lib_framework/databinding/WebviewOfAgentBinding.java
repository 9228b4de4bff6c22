/*
 * Binds the webview_of_agent layout: a LinearLayout root with a headLl view and a webviewLl
 * LinearLayout. inflate creates and optionally attaches the tree, then bind looks up headLl before
 * webviewLl. The binding is built only when both exist, and the first missing one is reported by
 * resource name in a NullPointerException.
 */
package com.alveren.lib_framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alveren.lib_framework.R;

public final class WebviewOfAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with the head_ll id is accepted, and callers must cast
   * to reach subtype methods.
   */
  @NonNull
  public final View headLl;

  @NonNull
  public final LinearLayout webviewLl;

  private WebviewOfAgentBinding(@NonNull LinearLayout rootView, @NonNull View headLl,
      @NonNull LinearLayout webviewLl) {
    this.rootView = rootView;
    this.headLl = headLl;
    this.webviewLl = webviewLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewOfAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewOfAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.webview_of_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewOfAgentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, the error path reports head_ll or
      // webview_ll, whichever failed first.
      id = R.id.head_ll;
      View headLl = ViewBindings.findChildViewById(rootView, id);
      if (headLl == null) {
        break missingId;
      }

      id = R.id.webview_ll;
      LinearLayout webviewLl = ViewBindings.findChildViewById(rootView, id);
      if (webviewLl == null) {
        break missingId;
      }

      // Both children were confirmed non-null above; the cast requires a LinearLayout root.
      return new WebviewOfAgentBinding((LinearLayout) rootView, headLl, webviewLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
