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
import androidx.viewpager2.widget.ViewPager2;

import com.valvalin.baibian.R;

//
// This is generated binding class from XML layout file, do not edit
//

public final class AifaceAppMainActBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allTabLayout;

  @NonNull
  public final MainActTabItemBinding tabA;

  @NonNull
  public final MainActTabItemBinding tabB;

  @NonNull
  public final MainActTabItemBinding tabC;

  @NonNull
  public final MainActTabItemBinding tabD;

  @NonNull
  public final MainActTabItemBinding tabE;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View vwLine;

  private AifaceAppMainActBinding(

     @NonNull RelativeLayout rootView,

     @NonNull LinearLayout allTabLayout,

     @NonNull MainActTabItemBinding tabA,

     @NonNull MainActTabItemBinding tabB,

     @NonNull MainActTabItemBinding tabC,

     @NonNull MainActTabItemBinding tabD,

     @NonNull MainActTabItemBinding tabE,

     @NonNull ViewPager2 viewPager,

     @NonNull View vwLine
  ) {
    this.rootView = rootView;

    this.allTabLayout = allTabLayout;

    this.tabA = tabA;

    this.tabB = tabB;

    this.tabC = tabC;

    this.tabD = tabD;

    this.tabE = tabE;

    this.viewPager = viewPager;

    this.vwLine = vwLine;
  }

  @Override


  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AifaceAppMainActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AifaceAppMainActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiface_app_main_act, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static AifaceAppMainActBinding bind(@NonNull View rootView) {

    View viewById = rootView;

    
    int id;
    missingId: {
      id = R.id.all_tab_layout;
      LinearLayout allTabLayout = ViewBindings.findChildViewById(viewById, id);
      if (allTabLayout == null) {
        break missingId;
      }

      id = R.id.tab_a;
      View tabA = ViewBindings.findChildViewById(viewById, id);
      if (tabA == null) {
        break missingId;
      }

      MainActTabItemBinding mainActTabItemBindingTabA = MainActTabItemBinding.bind(tabA);

      id = R.id.tab_b;
      View tabB = ViewBindings.findChildViewById(viewById, id);
      if (tabB == null) {
        break missingId;
      }

      MainActTabItemBinding mainActTabItemBindingTabB = MainActTabItemBinding.bind(tabB);

      id = R.id.tab_c;
      View tabC = ViewBindings.findChildViewById(viewById, id);
      if (tabC == null) {
        break missingId;
      }

      MainActTabItemBinding mainActTabItemBindingTabC = MainActTabItemBinding.bind(tabC);

      id = R.id.tab_d;
      View tabD = ViewBindings.findChildViewById(viewById, id);
      if (tabD == null) {
        break missingId;
      }

      MainActTabItemBinding mainActTabItemBindingTabD = MainActTabItemBinding.bind(tabD);

      id = R.id.tab_e;
      View tabE = ViewBindings.findChildViewById(viewById, id);
      if (tabE == null) {
        break missingId;
      }

      MainActTabItemBinding mainActTabItemBindingTabE = MainActTabItemBinding.bind(tabE);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(viewById, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vw_line;
      View vwLine = ViewBindings.findChildViewById(viewById, id);
      if (vwLine == null) {
        break missingId;
      }

      return new AifaceAppMainActBinding((RelativeLayout) rootView, allTabLayout,
          mainActTabItemBindingTabA, mainActTabItemBindingTabB, mainActTabItemBindingTabC,
          mainActTabItemBindingTabD, mainActTabItemBindingTabE, viewPager, vwLine);
    }

    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
