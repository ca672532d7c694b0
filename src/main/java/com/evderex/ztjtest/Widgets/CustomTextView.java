package com.evderex.ztjtest.Widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The menu tiles' text view: a plain TextView, made in code or from grid_menu_item.
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
