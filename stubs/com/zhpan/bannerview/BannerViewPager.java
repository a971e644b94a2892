// Stand-in for zhpan BannerViewPager (com.zhpan.bannerview), which no registry serves: a
// ViewPager2 holding the adapter's pages, with page clicks, page-change callbacks and timed
// auto-play that stops while the registered lifecycle is paused. The indicator is not drawn; its
// setters are kept.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements DefaultLifecycleObserver {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private boolean autoPlay = false;
    private boolean canLoop = true;
    private int interval = 3000;
    private boolean looping = false;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (next >= count) next = canLoop ? 0 : count - 1;
                // Wrapping jumps back to page 0 without animation. zhpan's looping banner instead
                // keeps scrolling forward over a repeated range of pages.
                viewPager.setCurrentItem(next, next != 0);
            }
            handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> bannerAdapter) {
        adapter = bannerAdapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public void create() {
        create(new ArrayList<>());
    }

    public void create(List<T> data) {
        if (adapter == null) throw new NullPointerException("You must set adapter for BannerViewPager");
        adapter.pageClick = v -> {
            Object tag = v.getTag();
            if (pageClickListener != null && tag instanceof Integer) pageClickListener.onPageClick(v, (Integer) tag);
        };
        viewPager.setAdapter(adapter);
        adapter.setData(data);
        startLoop();
    }

    public void refreshData(List<? extends T> data) {
        if (adapter == null) return;
        adapter.setData(data);
        viewPager.setCurrentItem(0, false);
        startLoop();
    }

    public List<T> getData() {
        return adapter == null ? new ArrayList<>() : adapter.getData();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean value) {
        autoPlay = value;
        if (!value) stopLoop();
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean value) {
        canLoop = value;
        return this;
    }

    public BannerViewPager<T> setInterval(int millis) {
        interval = millis;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int px) {
        viewPager.setPageTransformer(new MarginPageTransformer(px));
        return this;
    }

    public BannerViewPager<T> setOrientation(int orientation) {
        viewPager.setOrientation(orientation);
        return this;
    }

    public BannerViewPager<T> setUserInputEnabled(boolean enabled) {
        viewPager.setUserInputEnabled(enabled);
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    public void startLoop() {
        if (!autoPlay || looping || adapter == null || adapter.getItemCount() <= 1) return;
        looping = true;
        handler.postDelayed(nextPage, interval);
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(nextPage);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    // Indicator settings: the stand-in draws no indicator.
    /** Clips the pages to rounded corners of radius px (0: square corners). */
    public BannerViewPager<T> setRoundCorner(int radius) {
        if (radius <= 0) {
            setClipToOutline(false);
            return this;
        }
        setOutlineProvider(new android.view.ViewOutlineProvider() {
            @Override
            public void getOutline(android.view.View view, android.graphics.Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) { return this; }

    public BannerViewPager<T> setIndicatorStyle(int style) { return this; }

    public BannerViewPager<T> setIndicatorSlideMode(int mode) { return this; }

    public BannerViewPager<T> setIndicatorGravity(int gravity) { return this; }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) { return this; }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) { return this; }

    public BannerViewPager<T> setIndicatorHeight(int height) { return this; }

    public BannerViewPager<T> setIndicatorSliderWidth(int width) { return this; }

    public BannerViewPager<T> setIndicatorSliderRadius(int radius) { return this; }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) { return this; }

    // Indicator settings the live rooms call under the short names the app's build gave them
    // (between setIndicatorVisibility and setLifecycleRegistry); no indicator is drawn here either.
    public BannerViewPager<T> x() { return this; }

    public BannerViewPager<T> p() { return this; }

    public BannerViewPager<T> m() { return this; }

    public BannerViewPager<T> y() { return this; }
}
