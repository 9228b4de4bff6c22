/*
 * Binds three required child views of the main_fmb_rxxz_page layout: a MagicIndicator, a plain
 * status-bar View and a ViewPager2. inflate creates the tree from the layout and passes it to
 * bind. bind finds the three views by ID in a fixed order and builds the object only when all are
 * present. Otherwise it throws a NullPointerException that names the first ID it could not find.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valvalin.baibian.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MainFmbRxxzPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind with all three child views already found.
   */
  private MainFmbRxxzPageBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull View statusBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.statusBar = statusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFmbRxxzPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFmbRxxzPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the new root is added to parent afterwards, and parent must not
    // be null.
    View root = inflater.inflate(R.layout.main_fmb_rxxz_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFmbRxxzPageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The variable's type sets the cast target, so a view with this ID of another class throws
      // ClassCastException instead of failing the null check.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout for this cast to succeed.
      return new MainFmbRxxzPageBinding((RelativeLayout) rootView, magicIndicator, statusBar,
          viewPager);
    }
    // Example: with viewPager absent, the message ends in com.valvalin.baibian:id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
