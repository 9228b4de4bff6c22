/*
 * Builds styled, tappable text for a TextView by finding key substrings in a string and attaching
 * spans to them. The constructor appends one trailing space so an end icon can sit on it. setText
 * then walks a list of MyClickableSpan settings and has l_setSpan place colour, size, bold,
 * underline and click spans on each match, or place the icon on that space. setText drops the
 * space again when no icon was placed, and the two static helpers cover the common one-key case.
 */
package com.alveren.my_span;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alveren.web_view.ThirdWebviewOfAgentActivity;
import com.alveren.web_view.stH5Para;
import com.alveren.widget.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MySpannableString extends SpannableString {

    /**
     * Source text plus the trailing space, kept as a String so indexOf can search it; its length
     * always equals this span string's length.
     */
    private String mSpannableString;

    /**
     * Marks the first match of firstKey in the colour from resource resId; a tap opens url through
     * onClick, if url is not empty.
     */
    public static void fastSpann(Activity mActivity, TextView mTextView, String textA, String firstKey, @ColorRes int resId, String url){
        List<MySpannableString.MyClickableSpan> list = new ArrayList<>();
        list.add(new MySpannableString.MyClickableSpan(mActivity, firstKey, url, ContextCompat.getColor(mActivity, resId)));
        new MySpannableString(textA).setText(mTextView, list);
    }

    /**
     * Same one-key case as fastSpann but with no url, so a tap runs the given callback instead.
     */
    public static void fastSpannOfClick(Activity mActivity, TextView mTextView, String textA, String firstKey, @ColorRes int resId, MySpannableString.MyClickableSpan.MyClickableSpanClick mMyClickableSpanClick){
        List<MySpannableString.MyClickableSpan> list = new ArrayList<>();
        MySpannableString.MyClickableSpan mMyClickableSpan = new MySpannableString.MyClickableSpan(mActivity, firstKey, null, ContextCompat.getColor(mActivity, resId));
        mMyClickableSpan.setOnMyClickableSpanClick(mMyClickableSpanClick);
        list.add(mMyClickableSpan);
        new MySpannableString(textA).setText(mTextView, list);
    }

    public MySpannableString(@NonNull CharSequence source) {
        // The extra space is the slot l_setSpan puts an end icon on, at index length-1.
        super(TextUtils.concat(source, " "));    //末尾的空格留给结尾图标
        this.mSpannableString = source.toString();
        mSpannableString+=" ";
    }

    public void setText(TextView mTextView, List<MyClickableSpan> list) {
        // The TextView gets LinkMovementMethod only when a list is given; that movement method is
        // what lets a ClickableSpan receive taps.
        if (list!=null && StringUtil.isNotEmpty(mSpannableString)) {
            for (int i = 0; i < list.size(); i++) {
                MyClickableSpan mMyClickableSpan = list.get(i);
                // A first-key-only entry is placed once from strOffset; otherwise the loop resumes
                // after each match, since l_setSpan returns the match end, until it returns -1 for
                // no further match, an empty key or an icon entry.
                if (mMyClickableSpan.isJustFirstKey)
                    this.l_setSpan(mMyClickableSpan, mMyClickableSpan.strOffset);
                else {
                    int index = mMyClickableSpan.strOffset;
                    while (index >=0) {
                        index  = this.l_setSpan(mMyClickableSpan, index);
                    }
                }
            }
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        //没有结尾图标时不显示末尾的空格
        mTextView.setText(getSpans(0, length(), MyVerticalImageSpan.class).length > 0 ? this : subSequence(0, length() - 1));
    }

    /**
     * Returns the index just after the placed match so callers can keep searching, or -1. Example:
     * with text "Read Terms " and key "Terms", indexOf from 0 gives 5, the spans cover 5 to 10,
     * and 10 is returned.
     */
    private int l_setSpan(MyClickableSpan mMyClickableSpan, int index){
        // An entry with an end icon only places the icon over the trailing space and ignores its
        // key, so styling a key needs a separate entry.
        if (mMyClickableSpan.mEndImageIcon>0){
            // The icon is built from mContext when set, else from mActivity.
            this.setSpan(mMyClickableSpan.mContext != null?new MyVerticalImageSpan(mMyClickableSpan.mContext, mMyClickableSpan.mEndImageIcon):new MyVerticalImageSpan(mMyClickableSpan.mActivity, mMyClickableSpan.mEndImageIcon),
                    mSpannableString.length()-1, mSpannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return -1;
        }
        if (StringUtil.isNotEmpty(mMyClickableSpan.key)) {
            index = this.mSpannableString.indexOf(mMyClickableSpan.key, index);
            if (index >=0) {
                // The MyClickableSpan object itself is the span here, so it both handles taps and,
                // through updateDrawState, turns off the link underline.
                this.setSpan(mMyClickableSpan, index, index + mMyClickableSpan.key.length(), SPAN_INCLUSIVE_EXCLUSIVE);
                // Zero means no colour span, so the matched text keeps the paint's normal colour.
                if (mMyClickableSpan.color != 0)
                    this.setSpan(new ForegroundColorSpan(mMyClickableSpan.color), index, index + mMyClickableSpan.key.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // -1 is the default meaning no size change; any other value scales the text, e.g.
                // 1.2 makes it 20% larger.
                if (mMyClickableSpan.sizeScal!=-1)
                    this.setSpan(new RelativeSizeSpan(mMyClickableSpan.sizeScal), index, index + mMyClickableSpan.key.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                if (mMyClickableSpan.isBold)
                    this.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), index, index + mMyClickableSpan.key.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                if (mMyClickableSpan.isUnderline)
                    this.setSpan(new UnderlineSpan(), index, index + mMyClickableSpan.key.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                return index + mMyClickableSpan.key.length();
            }
            return -1;
        }
        return -1;
    }

    /**
     * Holds the settings for one key: what to match, how to style it and what a tap does. Only the
     * first constructor can turn isJustFirstKey off, so entries made with the other constructors
     * style just the first match.
     */
    public static class MyClickableSpan extends ClickableSpan {
        private Activity mActivity;
        private String url;
        private String key;
        private int color;
        private float sizeScal = -1;
        private int strOffset = 0;
        private boolean isBold = false;
        private boolean isUnderline = false;
        private boolean isJustFirstKey = true;
        /**
         * Drawable resource id for an end icon; only values above zero make l_setSpan place one.
         */
        private int mEndImageIcon = -1;
        private MyClickableSpanClick mMyClickableSpanClick;
        private Context mContext;

        public MyClickableSpan(Activity mActivity, String key, float sizeScal, boolean isBold, boolean isJustFirstKey){
            this.mActivity = mActivity;
            this.key = key;
            this.sizeScal = sizeScal;
            this.isBold = isBold;
            this.isJustFirstKey = isJustFirstKey;
        }

        public MyClickableSpan(Activity mActivity, String key, String url, int color) {
            this.mActivity = mActivity;
            this.key = key;
            this.url = url;
            this.color = color;
        }

        public MyClickableSpan(Activity mActivity, String key, String url, int color, int strOffset) {
            this.mActivity = mActivity;
            this.key = key;
            this.url = url;
            this.color = color;
            this.strOffset = strOffset;
        }
        //when need setBold
        public MyClickableSpan(Activity mActivity, String key, String url, boolean isBold) {
            this.mActivity = mActivity;
            this.key = key;
            this.url = url;
            this.isBold = isBold;
        }

        public MyClickableSpan(Context mContext, String key, String url, int color) {
            this.mContext = mContext;
            // mActivity stays null for a non-Activity context, so a tap that has only a url does
            // nothing.
            this.mActivity = mContext instanceof Activity ? (Activity) mContext : null;
            this.key = key;
            this.url = url;
            this.color = color;
        }

        public void enableTextBold(){ this.isBold = true;}

        public void enableIsUnderline(){ this.isUnderline = true;}

        public void setEndImageIcon(int redId){this.mEndImageIcon = redId;}

        public void setOnMyClickableSpanClick(MyClickableSpanClick mMyClickableSpanClick) {
            this.mMyClickableSpanClick = mMyClickableSpanClick;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super is not called, so the paint gets no link colour or underline; colour and
            // underline come only from the separate spans set in l_setSpan.
            ds.setUnderlineText(false);  //不显示下划线
        }

        @Override
        public void onClick(@NonNull View widget) {
            // A set callback wins over the url; for the url case stH5Para receives the key and the
            // url.
            if (mMyClickableSpanClick != null)
                mMyClickableSpanClick.onClick();
            else if (StringUtil.isNotEmpty(url)&&mActivity!=null) {
                stH5Para mstH5Para = new stH5Para(key, url);
                ThirdWebviewOfAgentActivity.startThisAct(mActivity, mstH5Para);
            }
        }

        public interface MyClickableSpanClick{
            void onClick();
        }

    }

}
