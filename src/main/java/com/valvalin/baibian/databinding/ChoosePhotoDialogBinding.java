package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

//
// This is generated binding class from XML layout file, do not edit
//

public final class ChoosePhotoDialogBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout closeBtn;

  @NonNull
  public final LinearLayout toCamera;

  @NonNull
  public final LinearLayout toGrally;

  private ChoosePhotoDialogBinding(

     @NonNull RelativeLayout rootView,

     @NonNull LinearLayout closeBtn,

     @NonNull LinearLayout toCamera,

     @NonNull LinearLayout toGrally
  ) {
    this.rootView = rootView;

    this.closeBtn = closeBtn;

    this.toCamera = toCamera;

    this.toGrally = toGrally;
  }

  @Override


  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePhotoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_photo_dialog, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static ChoosePhotoDialogBinding bind(@NonNull View rootView) {

    View viewById = rootView;

    
    int id;
    missingId: {
      id = R.id.closeBtn;
      LinearLayout closeBtn = ViewBindings.findChildViewById(viewById, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.toCamera;
      LinearLayout toCamera = ViewBindings.findChildViewById(viewById, id);
      if (toCamera == null) {
        break missingId;
      }

      id = R.id.toGrally;
      LinearLayout toGrally = ViewBindings.findChildViewById(viewById, id);
      if (toGrally == null) {
        break missingId;
      }

      return new ChoosePhotoDialogBinding((RelativeLayout) rootView, closeBtn, toCamera, toGrally);
    }

    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
