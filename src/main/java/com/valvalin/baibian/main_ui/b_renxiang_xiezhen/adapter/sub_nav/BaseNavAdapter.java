/*
 * Supplies the title views for a MagicIndicator CommonNavigator: one ScaleTransitionTitleView per
 * list entry, white when selected and translucent white otherwise, with no indicator drawn. Each
 * element is cast to TabTitleEntity whatever T is. A click forwards the tab's list index to the
 * listener given through setOnTabSelectListener. That listener is called without a null check, so
 * it must be set before any tab can be tapped.
 */
package com.valvalin.baibian.main_ui.b_renxiang_xiezhen.adapter.sub_nav;

import android.content.Context;
import android.view.View;

import com.valvalin.baibian.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BaseNavAdapter<T> extends CommonNavigatorAdapter {

    private List<T> mTabTitles;
    /**
     * Read only when getTitleView creates a view, so a change affects only titles built
     * afterwards.
     */
    private boolean mAdjustMode = false;
    private OnTabSelectListener mOnTabSelectListener;

    public BaseNavAdapter(List<T> tabTitles) {
        mTabTitles = tabTitles;
    }

    public void setOnTabSelectListener(OnTabSelectListener mOnTabSelectListener) {
        this.mOnTabSelectListener = mOnTabSelectListener;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    @Override
    public int getCount() {
        return mTabTitles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // Throws a ClassCastException if the element is not a TabTitleEntity.
        final TabTitleEntity titleEntity = (TabTitleEntity) mTabTitles.get(index);
        ScaleTransitionTitleView titleView = new ScaleTransitionTitleView(context);
        titleView.setSelectedColor(context.getResources().getColor(R.color.white));
        titleView.setNormalColor(context.getResources().getColor(R.color.white_alpha60));
        titleView.setAdjustMode(mAdjustMode);
        // With scaling off, selection changes only the label colour.
        titleView.setEnableScale(false);
        // Overrides the 14sp default that the title view sets for itself.
        titleView.setTextSize(16);
        if (titleEntity.isText()) {
            titleView.setText(titleEntity.getTitle());
        }else{
            titleView.setImagePath(titleEntity);
        }
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is the zero-based list position captured when this view was created.
                mOnTabSelectListener.onTabClick(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        //不需要指示器，设置指示器为空
        return null;
    }
}
