/*
 * Binds the history_result_group_item layout, which must contain three LinearLayouts, two
 * TextViews and five ImageViews under a FrameLayout root. inflate creates the tree without the
 * inflater attaching it, adds it to parent only on request, and passes the layout root to bind.
 * bind fetches the ten children one after another, setting id before each lookup so a failure can
 * name the view. Only when all ten exist does it call the private constructor. The fields are
 * final, so a binding always reflects the tree it was built from.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

/**
 * A view binding class for the layout {@code history_result_group_item.xml}.
 */
public final class HistoryResultGroupItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout line1Layout;

  @NonNull
  public final LinearLayout line2Layout;

  @NonNull
  public final LinearLayout lineOneLayout;

  @NonNull
  public final TextView makeDate;

  @NonNull
  public final TextView makeName;

  @NonNull
  public final ImageView photo1;

  @NonNull
  public final ImageView photo2;

  @NonNull
  public final ImageView photo3;

  @NonNull
  public final ImageView photo4;

  @NonNull
  public final ImageView photoOne;

  /**
   * Ten views plus the root are stored as given; nothing here checks them again, because bind
   * already has.
   */
  private HistoryResultGroupItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout line1Layout, @NonNull LinearLayout line2Layout,
      @NonNull LinearLayout lineOneLayout, @NonNull TextView makeDate,
      @NonNull TextView makeName, @NonNull ImageView photo1, @NonNull ImageView photo2,
      @NonNull ImageView photo3, @NonNull ImageView photo4, @NonNull ImageView photoOne) {
    this.rootView = rootView;
    this.line1Layout = line1Layout;
    this.line2Layout = line2Layout;
    this.lineOneLayout = lineOneLayout;
    this.makeDate = makeDate;
    this.makeName = makeName;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photo4 = photo4;
    this.photoOne = photoOne;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryResultGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryResultGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its type supply layout params for the root, while attachToRoot false
    // still makes the inflater return the layout's own root.
    View root = inflater.inflate(R.layout.history_result_group_item, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryResultGroupItemBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the first required view that is missing.
    int id;
    missingId: {
      // Search order runs line1Layout, line2Layout, lineOneLayout, makeDate, makeName, photo1 to
      // photo4, then photoOne; after a miss, no later view is searched.
      id = R.id.line1Layout;
      LinearLayout line1Layout = ViewBindings.findChildViewById(rootView, id);
      if (line1Layout == null) {
        break missingId;
      }

      id = R.id.line2Layout;
      LinearLayout line2Layout = ViewBindings.findChildViewById(rootView, id);
      if (line2Layout == null) {
        break missingId;
      }

      id = R.id.lineOneLayout;
      LinearLayout lineOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineOneLayout == null) {
        break missingId;
      }

      id = R.id.makeDate;
      TextView makeDate = ViewBindings.findChildViewById(rootView, id);
      if (makeDate == null) {
        break missingId;
      }

      id = R.id.makeName;
      TextView makeName = ViewBindings.findChildViewById(rootView, id);
      if (makeName == null) {
        break missingId;
      }

      id = R.id.photo1;
      ImageView photo1 = ViewBindings.findChildViewById(rootView, id);
      if (photo1 == null) {
        break missingId;
      }

      id = R.id.photo2;
      ImageView photo2 = ViewBindings.findChildViewById(rootView, id);
      if (photo2 == null) {
        break missingId;
      }

      id = R.id.photo3;
      ImageView photo3 = ViewBindings.findChildViewById(rootView, id);
      if (photo3 == null) {
        break missingId;
      }

      id = R.id.photo4;
      ImageView photo4 = ViewBindings.findChildViewById(rootView, id);
      if (photo4 == null) {
        break missingId;
      }

      id = R.id.photoOne;
      ImageView photoOne = ViewBindings.findChildViewById(rootView, id);
      if (photoOne == null) {
        break missingId;
      }

      // The cast to FrameLayout is reached only when all ten lookups pass, and it throws
      // ClassCastException for any other root type.
      return new HistoryResultGroupItemBinding((FrameLayout) rootView, line1Layout, line2Layout,
          lineOneLayout, makeDate, makeName, photo1, photo2, photo3, photo4, photoOne);
    }
    // Example: if photo3 and photoOne are both absent, the break fires at photo3 first, so id is
    // R.id.photo3 and photoOne's absence goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
