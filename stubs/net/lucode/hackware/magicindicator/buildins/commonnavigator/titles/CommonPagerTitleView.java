// Working replacement for MagicIndicator (net.lucode.hackware.magicindicator; not served): a title view showing any content view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Selection, deselection, leave and enter callbacks are empty here, unlike the library's view,
 * which passes them to a title-change listener this stub cannot hold.
 */
public class CommonPagerTitleView extends FrameLayout implements IPagerTitleView {

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public void setContentView(View contentView) {
        removeAllViews();
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    /** 内容（如文字）的边界，供指示器对齐 */
    public int getContentLeft() {
        return getLeft();
    }

    public int getContentTop() {
        return getTop();
    }

    public int getContentRight() {
        return getRight();
    }

    public int getContentBottom() {
        return getBottom();
    }
}
