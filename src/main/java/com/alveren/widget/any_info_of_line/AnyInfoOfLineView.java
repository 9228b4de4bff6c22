/*
 * A RelativeLayout subclass that adds no behaviour; the one- and two-argument constructors chain
 * to the three-argument one with null attributes and default style 0.
 */
package com.alveren.widget.any_info_of_line;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AnyInfoOfLineView extends RelativeLayout {
	public AnyInfoOfLineView(Context context) {
		this(context,null);
	}

	public AnyInfoOfLineView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public AnyInfoOfLineView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
