/*
 * Draws an image span centred vertically in its line, with a 6 px gap before it. getSize widens
 * the span by those 6 px and reshapes the line's font metrics around the drawable, and draw shifts
 * the canvas to match.
 */
package com.alveren.my_span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class MyVerticalImageSpan extends ImageSpan {
    public MyVerticalImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
    /*computer the Vertical to the center*/
        Drawable b = getDrawable();
        canvas.save();
        // Centres the drawable between top and bottom: with top 0, bottom 40 and a drawable 20
        // high, transY is 10, then 10.5 after the half-pixel nudge.
        float transY = ((bottom - top) - b.getBounds().bottom) / 2.0f + top;
        canvas.translate(x+6,transY+0.5f);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect d = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = d.bottom - d.top;
            // Centres the drawable a quarter of the font height above the baseline: font height 40
            // and drawable height 20 give ascent -20 and bottom 0.
            int centerY = fontHeight / 4;
            int halfDrHeight = drHeight / 2;
            fm.ascent = -(halfDrHeight + centerY);
            fm.top = fm.ascent;
            fm.bottom = halfDrHeight - centerY;
            fm.descent = fm.bottom;
        }
        // The 6 px added to the width matches the x offset in draw.
        return d.right+6;
    }

}
