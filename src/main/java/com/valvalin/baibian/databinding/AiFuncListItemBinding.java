package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

//
// This is generated binding class from XML layout file, do not edit
//

public final class AiFuncListItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiFuncImage;

  private AiFuncListItemBinding(

     @NonNull LinearLayout rootView,

     @NonNull ImageView aiFuncImage
  ) {
    this.rootView = rootView;

    this.aiFuncImage = aiFuncImage;
  }

  @Override


  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiFuncListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiFuncListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_func_list_item, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static AiFuncListItemBinding bind(@NonNull View rootView) {

    View viewById = rootView;

    
    int id;
    missingId: {
      id = R.id.aiFuncImage;
      ImageView aiFuncImage = ViewBindings.findChildViewById(viewById, id);
      if (aiFuncImage == null) {
        break missingId;
      }

      return new AiFuncListItemBinding((LinearLayout) rootView, aiFuncImage);
    }

    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
