/*
 * Binds the ad_show_choose_dlg layout to a title TextView and two button TextViews. Its root is a
 * FrameLayout rather than the RelativeLayout used by the other bindings. inflate creates the tree
 * and calls bind, which resolves the three children in order and throws on the first one not
 * found.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

public final class AdShowChooseDlgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnComfirm;

  @NonNull
  public final TextView dlgTitle;

  private AdShowChooseDlgBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnComfirm, @NonNull TextView dlgTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnComfirm = btnComfirm;
    this.dlgTitle = dlgTitle;
  }

  /**
   * Returns the root typed as FrameLayout, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdShowChooseDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdShowChooseDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; attaching happens in addView only when requested, and
    // a null parent then throws.
    View root = inflater.inflate(R.layout.ad_show_choose_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdShowChooseDlgBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed view. For example, with btn_comfirm missing, dlg_title is
    // never searched and btn_comfirm is reported.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_comfirm;
      TextView btnComfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.dlg_title;
      TextView dlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new AdShowChooseDlgBinding((FrameLayout) rootView, btnCancel, btnComfirm, dlgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
