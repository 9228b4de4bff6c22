package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

//
// This is generated binding class from XML layout file, do not edit
//

public final class AppFeedbackActBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView submitBtn;

  private AppFeedbackActBinding(

     @NonNull RelativeLayout rootView,

     @NonNull EditText contentEt,

     @NonNull TextView countTv,

     @NonNull EditText phoneEt,

     @NonNull TextView submitBtn
  ) {
    this.rootView = rootView;

    this.contentEt = contentEt;

    this.countTv = countTv;

    this.phoneEt = phoneEt;

    this.submitBtn = submitBtn;
  }

  @Override


  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFeedbackActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFeedbackActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_feedback_act, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static AppFeedbackActBinding bind(@NonNull View rootView) {

    View viewById = rootView;

    
    int id;
    missingId: {
      id = R.id.contentEt;
      EditText contentEt = ViewBindings.findChildViewById(viewById, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(viewById, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(viewById, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(viewById, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new AppFeedbackActBinding((RelativeLayout) rootView, contentEt, countTv, phoneEt,
          submitBtn);
    }

    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
