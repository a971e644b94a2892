// Stand-in for ConsecutiveScrollerLayout (com.donkingliang.consecutivescroller): a vertical layout whose children
// scroll as one column; it reports its own scroll offset to an OnScrollChangeListener. Each child takes its own
// height, one under another, and a vertical drag scrolls the column. As a scrolling content it tells a
// SmartRefreshLayout around it whether it can scroll on (canScrollVertically), so load more comes at its end.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import androidx.core.view.NestedScrollingChild;

public class ConsecutiveScrollerLayout extends LinearLayout implements NestedScrollingChild {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    private OnScrollChangeListener onVerticalScrollChangeListener;
    private int ownScrollY = 0;
    private int scrollState = SCROLL_STATE_IDLE;
    private float downX, downY, lastY;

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

    /** Each child at its own height (a wrap_content one unbounded, a match_parent one at the column's height). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int total = getPaddingTop() + getPaddingBottom();
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidth = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            int childHeight = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : lp.height == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidth, childHeight);
            total += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(total, heightMeasureSpec));
    }

    /** The children one under another; the scroll stays within the range that they give. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            top += lp.topMargin;
            int left = getPaddingLeft() + lp.leftMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
        if (ownScrollY > getScrollRange()) scrollTo(0, getScrollRange());
    }

    /** Takes a drag that goes more up or down than sideways, past the touch slop, from the child under it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = lastY = ev.getY();
            scrollState = SCROLL_STATE_IDLE;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isVerticalDrag(ev)) {
            scrollState = SCROLL_STATE_DRAGGING;
            lastY = ev.getY();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: // its place was kept by onInterceptTouchEvent, which sees every down
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scrollState != SCROLL_STATE_DRAGGING && !isVerticalDrag(ev)) return true;
                scrollState = SCROLL_STATE_DRAGGING;
                scrollBy(0, Math.round(lastY - ev.getY()));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollState = SCROLL_STATE_IDLE;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isVerticalDrag(MotionEvent ev) {
        float dy = Math.abs(ev.getY() - downY);
        return dy > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dy > Math.abs(ev.getX() - downX);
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
