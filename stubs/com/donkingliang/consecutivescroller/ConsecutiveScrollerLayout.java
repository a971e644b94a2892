// Stand-in for ConsecutiveScrollerLayout (com.donkingliang.consecutivescroller): a vertical layout whose children
// scroll as one column; it reports its own scroll offset to an OnScrollChangeListener.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ConsecutiveScrollerLayout extends LinearLayout {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    private OnScrollChangeListener onVerticalScrollChangeListener;
    private int ownScrollY = 0;
    private int scrollState = SCROLL_STATE_IDLE;

    public ConsecutiveScrollerLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        onVerticalScrollChangeListener = listener;
    }

    public OnScrollChangeListener getOnVerticalScrollChangeListener() {
        return onVerticalScrollChangeListener;
    }

    public int getOwnScrollY() {
        return ownScrollY;
    }

    public int getScrollState() {
        return scrollState;
    }

    /** The furthest the column can scroll: its children's total height past its own. */
    public int getScrollRange() {
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() != GONE) total += c.getHeight();
        }
        return Math.max(0, total - getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        int old = ownScrollY;
        int target = Math.max(0, Math.min(getScrollRange(), y));
        super.scrollTo(x, target);
        ownScrollY = target;
        if (old != target && onVerticalScrollChangeListener != null) {
            onVerticalScrollChangeListener.onScrollChange(this, ownScrollY, old, scrollState);
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollTo(getScrollX() + x, ownScrollY + y);
    }

    public void scrollToChild(View child) {
        scrollTo(0, child.getTop());
    }

    public void smoothScrollToChild(View child) {
        scrollToChild(child);
    }

    public void scrollToTop() {
        scrollTo(0, 0);
    }

    public boolean isScrollTop() {
        return ownScrollY <= 0;
    }

    public boolean isScrollBottom() {
        return ownScrollY >= getScrollRange();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? ownScrollY > 0 : ownScrollY < getScrollRange();
    }
}
