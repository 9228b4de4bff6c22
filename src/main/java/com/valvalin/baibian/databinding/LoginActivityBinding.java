/*
 * Gives typed access to the views of the login_activity layout so callers avoid repeated ID
 * lookups. A caller either inflates the layout, which builds the view tree and then binds it, or
 * passes an existing tree to bind. bind looks up the ten required child views by ID in a fixed
 * order. It creates the object only when every one is found, and otherwise throws with the first
 * missing ID. The root must be a RelativeLayout, and the constructor sets each field once with no
 * later reassignment.
 */
package com.valvalin.baibian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalin.baibian.R;

public final class LoginActivityBinding implements ViewBinding {
  /**
   * Top view of the bound tree, reachable from outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkXieyi;

  @NonNull
  public final LinearLayout checkXieyiLayout;

  @NonNull
  public final RelativeLayout closeBtn;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final View pageBkg;

  @NonNull
  public final EditText phoneNumberEt;

  @NonNull
  public final TextView userTipsTv;

  @NonNull
  public final EditText verificatonCodeEt;

  @NonNull
  public final RelativeLayout yzmBtn;

  @NonNull
  public final TextView yzmText;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private LoginActivityBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkXieyi,
      @NonNull LinearLayout checkXieyiLayout, @NonNull RelativeLayout closeBtn,
      @NonNull TextView loginButton, @NonNull View pageBkg, @NonNull EditText phoneNumberEt,
      @NonNull TextView userTipsTv, @NonNull EditText verificatonCodeEt,
      @NonNull RelativeLayout yzmBtn, @NonNull TextView yzmText) {
    this.rootView = rootView;
    this.checkXieyi = checkXieyi;
    this.checkXieyiLayout = checkXieyiLayout;
    this.closeBtn = closeBtn;
    this.loginButton = loginButton;
    this.pageBkg = pageBkg;
    this.phoneNumberEt = phoneNumberEt;
    this.userTipsTv = userTipsTv;
    this.verificatonCodeEt = verificatonCodeEt;
    this.yzmBtn = yzmBtn;
    this.yzmText = yzmText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without a container's layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment forced off so the parent can still supply layout params, then
    // attaches by hand below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so the same lookups run whether or not the tree was
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, and id still holds
    // the ID that failed.
    missingId: {
      id = R.id.checkXieyi;
      CheckBox checkXieyi = ViewBindings.findChildViewById(rootView, id);
      if (checkXieyi == null) {
        break missingId;
      }

      id = R.id.checkXieyiLayout;
      LinearLayout checkXieyiLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkXieyiLayout == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      RelativeLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.loginButton;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.pageBkg;
      View pageBkg = ViewBindings.findChildViewById(rootView, id);
      if (pageBkg == null) {
        break missingId;
      }

      id = R.id.phoneNumberEt;
      EditText phoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = R.id.userTipsTv;
      TextView userTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (userTipsTv == null) {
        break missingId;
      }

      id = R.id.verificatonCodeEt;
      EditText verificatonCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (verificatonCodeEt == null) {
        break missingId;
      }

      id = R.id.yzmBtn;
      RelativeLayout yzmBtn = ViewBindings.findChildViewById(rootView, id);
      if (yzmBtn == null) {
        break missingId;
      }

      id = R.id.yzmText;
      TextView yzmText = ViewBindings.findChildViewById(rootView, id);
      if (yzmText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, so bind
      // accepts only a tree whose top view has the layout's root type.
      return new LoginActivityBinding((RelativeLayout) rootView, checkXieyi, checkXieyiLayout,
          closeBtn, loginButton, pageBkg, phoneNumberEt, userTipsTv, verificatonCodeEt, yzmBtn,
          yzmText);
    }
    // Turns the numeric ID into its full resource name for the message. For example, if yzmText
    // was not found, the text ends in com.valvalin.baibian:id/yzmText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
