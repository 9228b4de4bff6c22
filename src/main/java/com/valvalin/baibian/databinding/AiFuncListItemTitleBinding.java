package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

//
// This is generated binding class from XML layout file, do not edit
//

public final class AiFuncListItemTitleBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiFuncIcon;

  @NonNull
  public final TextView aiFuncTitle;

  private AiFuncListItemTitleBinding(

     @NonNull LinearLayout rootView,

     @NonNull ImageView aiFuncIcon,

     @NonNull TextView aiFuncTitle
  ) {
    this.rootView = rootView;

    this.aiFuncIcon = aiFuncIcon;

    this.aiFuncTitle = aiFuncTitle;
  }

  @Override


  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiFuncListItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiFuncListItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_func_list_item_title, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static AiFuncListItemTitleBinding bind(@NonNull View rootView) {

    View viewById = rootView;

    
    int id;
    missingId: {
      id = R.id.aiFuncIcon;
      ImageView aiFuncIcon = ViewBindings.findChildViewById(viewById, id);
      if (aiFuncIcon == null) {
        break missingId;
      }

      id = R.id.aiFuncTitle;
      TextView aiFuncTitle = ViewBindings.findChildViewById(viewById, id);
      if (aiFuncTitle == null) {
        break missingId;
      }

      return new AiFuncListItemTitleBinding((LinearLayout) rootView, aiFuncIcon, aiFuncTitle);
    }

    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
