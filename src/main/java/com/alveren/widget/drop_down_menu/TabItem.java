/*
 * Builds a tab view by inflating a title-and-icon layout into this LinearLayout, then lets callers
 * set the title text, its colour and a tinted icon. All three constructors chain into initView, so
 * the child views are found before any setter can run.
 */
package com.alveren.widget.drop_down_menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alveren.lib_framework.R;

/**
 *@描述： 封装的TabItem
 */
public class TabItem extends LinearLayout{

  private View view;
  private AppCompatTextView titleTv;
  private AppCompatImageView tabIcon;

  public TabItem(Context context) {
    this(context, null);
  }

  public TabItem(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TabItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context){

    // With this as the root, the layout is attached to the TabItem and the returned view is the
    // TabItem itself, so the lookups below search its new children.
    view = LayoutInflater.from(context).inflate(R.layout.layout_tab_item,this);
    titleTv = view.findViewById(R.id.tv_tab_title);
    tabIcon = view.findViewById(R.id.iv_tab_icon);

  }

  public void setTitle(String title){
    titleTv.setText(title);
  }

  public void setTitleColor(int color){
    titleTv.setTextColor(color);
  }

  public void setIcon(int resid,int color){
    tabIcon.setImageResource(resid);
    tabIcon.setColorFilter(color);
  }
}
