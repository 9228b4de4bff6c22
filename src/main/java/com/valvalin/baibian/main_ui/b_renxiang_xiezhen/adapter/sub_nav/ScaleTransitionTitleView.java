/*
 * A MagicIndicator title cell that inflates a layout holding a text label and an image, and shows
 * whichever one setText or setImagePath made visible last. When the tab is selected, the cell can
 * scale itself to 1.2 and its label switches to the selected colour; deselection restores scale
 * 1.0 and the normal colour. The content-bound overrides report a box centred on the cell. Its
 * width comes from the widest text line and its height from the font metrics, for use by
 * indicators that measure title content.
 */
package com.valvalin.baibian.main_ui.b_renxiang_xiezhen.adapter.sub_nav;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvalin.baibian.R;
import com.alveren.image_load.GlideUtils;
import com.alveren.widget.utils.CommonUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ScaleTransitionTitleView extends CommonPagerTitleView
{

    private TextView mTextView;
    private boolean mEnableScale;
    private float mMinScale = 0.85f;
    private View mView;
    protected int mSelectedColor;
    protected int mNormalColor;
    private boolean mAdjustMode;
    private View item_view;
    
    private ImageView imageView;

    public ScaleTransitionTitleView(Context context)
    {
        super(context);
        // Scaling is on by default; callers turn it off with setEnableScale.
        mEnableScale = true;

        init(context);

    }

    private void init(Context context)
    {
        mView = LayoutInflater.from(context).inflate(R.layout.scale_trans_title_view,null,false);
        item_view = mView.findViewById(R.id.item_view);
        mTextView = (TextView) mView.findViewById(R.id.tv_tab_title);
        imageView = (ImageView) mView.findViewById(R.id.iv_tab_title);

        // Sets a default of 14sp, which callers may replace with setTextSize.
        setTextSize(14);
        setContentView(mView);
    }

    public void setText(String text)
    {
        mTextView.setText(text);
        mTextView.setVisibility(VISIBLE);
        imageView.setVisibility(GONE);
    }

    public void setImagePath(TabTitleEntity path){
        mTextView.setVisibility(GONE);
        imageView.setVisibility(VISIBLE);
        // A null entity still hides the label and shows the image view, but loads nothing into it.
        if (path != null) {
            // The cast assumes the image's parent in the inflated layout is a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // The stored size is halved with integer division before the dp conversion, so a width
            // of 75 gives 37dp.
            layoutParams.width = (int) CommonUtils.Dp2Px(getContext(), (path.getTabImageWidth() / 2));
            layoutParams.height = (int) CommonUtils.Dp2Px(getContext(), (path.getTabImageHeight() / 2));
            imageView.setLayoutParams(layoutParams);
            GlideUtils.loadImgNoErr(getContext(), imageView, path.getImagePath());
        }
    }

    /**
     * Left empty, so scrolling between tabs causes no gradual change; only onSelected and
     * onDeselected change the look.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight)
    { // 进入
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight)
    { // 离开
    }

    @Override
    public void onSelected(int index, int totalCount)
    {
        super.onSelected(index, totalCount);
        if (mEnableScale) {
            this.setScaleX(1.2f);
            this.setScaleY(1.2f);
        }
        // Only the label is recoloured, so image tabs look the same whether selected or not.
        mTextView.setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount)
    {
        super.onDeselected(index, totalCount);
        if (mEnableScale) {
            // Only happens while scaling is enabled, so turning scaling off while a tab is scaled
            // up leaves it at 1.2.
            this.setScaleX(1.0f);
            this.setScaleY(1.0f);
        }
        mTextView.setTextColor(mNormalColor);
    }

    public float getMinScale()
    {
        return mMinScale;
    }

    public void setMinScale(float minScale)
    {
        mMinScale = minScale;

    }

    public void setTextSize(int textSize){
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
    }

    public int getSelectedColor()
    {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor)
    {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor()
    {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor)
    {
        mNormalColor = normalColor;
    }

    public void setAdjustMode(boolean adjustMode)
    {
        mAdjustMode = adjustMode;
    }

    @Override
    public int getContentLeft()
    {
        // Uses the longest line by character count. For "ab\nabcd" it measures "abcd". The box is
        // then centred on the cell, so a 100px-wide cell at left 200 with 40px-wide text gives 200
        // + 50 - 20 = 230. Empty text, as on an image tab, gives width 0, so left and right both
        // equal the cell's centre.
        Rect bound = new Rect();
        String text = "";
        if (mTextView.getText().toString().contains("\n"))
        {
            String [] textSplit = mTextView.getText().toString().split("\\n");

            for (String str : textSplit)
            {
                if (str.length() > text.length())
                {
                    text = str;
                }
            }
        } else
        {
            text = mTextView.getText().toString();
        }
        TextPaint paint = mTextView.getPaint();
        paint.getTextBounds(text, 0, text.length(), bound);
        int contentWidth = bound.width();
        return getLeft() + getWidth() / 2 - contentWidth / 2;
    }



    @Override
    public int getContentTop()
    {
        TextPaint paint = mTextView.getPaint();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Uses the full font height from top to bottom, whatever characters the label holds.
        float contentHeight = metrics.bottom - metrics.top;
        // Centred within the cell's own height; for example, a height of 40 and a font height of
        // 20 give 10.
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public int getContentRight()
    {
        Rect bound = new Rect();
        String text = "";
        if (mTextView.getText().toString().contains("\n"))
        {
            String [] textSplit = mTextView.getText().toString().split("\\n");

            for (String str : textSplit)
            {
                if (str.length() > text.length())
                {
                    text = str;
                }
            }
        } else
        {
            text = mTextView.getText().toString();
        }
        TextPaint paint = mTextView.getPaint();
        paint.getTextBounds(text, 0, text.length(), bound);
        int contentWidth = bound.width();
        // Mirrors getContentLeft: the same widest-line width, added to the centre instead of
        // subtracted.
        return getLeft() + getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentBottom()
    {
        TextPaint paint = mTextView.getPaint();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        // The matching lower edge; with a height of 40 and a font height of 20 it returns 30.
        return (int) (getHeight() / 2 + contentHeight / 2);
    }

    public void setEnableScale(boolean mEnableScale)
    {
        // Takes effect on the next onSelected or onDeselected call; it does not reset the current
        // scale.
        this.mEnableScale = mEnableScale;
    }

}
