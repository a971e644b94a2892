/*
 * Fills the height of the system status bar, either as a bar of exactly that height or as a
 * container whose top padding equals it. The constructors look up the height and the use_type
 * attribute once, and onMeasure then applies the bar mode.
 */
package com.dradabex.moment_lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dradabex.moment_lib.R;

public class StatusBarHeightView extends LinearLayout {

    public int statusBarHeight;
    public int useType;//0：作为状态栏，1：作为Padding


    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStatusBarHeight(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStatusBarHeight(attrs);
    }


    public final void applyStatusBarHeight(AttributeSet attrs) {
        // The height is looked up by name in the android package; if it isn't found,
        // statusBarHeight stays 0 and the bar measures empty.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resId);
        }
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            useType = ta.getInt(R.styleable.StatusBarHeightView_use_type, 0);
            ta.recycle();
        }
        if (useType == 1) {
            // Only the top padding is replaced, and only during construction.
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (useType == 0) {
            // Mode 0 forces the height to statusBarHeight whatever the spec allows, while the
            // width follows the spec.
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
