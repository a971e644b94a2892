// Stand-in for FloatingX's app-scope control (com.petterp.floatingx.impl): while shown, the floating view sits in the
// content of the resumed activity that may hold it, moving along as activities change; it can be dragged and snaps to
// an edge when released.
package com.petterp.floatingx.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.petterp.floatingx.assist.FxAdsorbDirection;
import com.petterp.floatingx.assist.helper.FxAppHelper;
import com.petterp.floatingx.listener.control.IFxAppControl;
import com.petterp.floatingx.view.FxViewHolder;

import java.lang.ref.WeakReference;

public class FxAppControlImpl implements IFxAppControl, Application.ActivityLifecycleCallbacks {
    private final FxAppHelper helper;
    private final Runnable onCancel;
    private View view;
    private FxViewHolder holder;
    private WeakReference<Activity> host;
    private boolean shown = false;
    private View.OnClickListener clickListener;
    private float moveX;
    private float moveY;
    private boolean moved = false;

    public FxAppControlImpl(FxAppHelper helper, Runnable onCancel) {
        this.helper = helper;
        this.onCancel = onCancel;
        this.clickListener = helper.clickListener;
        helper.context.registerActivityLifecycleCallbacks(this);
    }

    private View ensureView(Activity activity) {
        if (view == null) {
            view = helper.layoutView != null ? helper.layoutView
                    : LayoutInflater.from(activity).inflate(helper.layoutId, new FrameLayout(activity), false);
            holder = new FxViewHolder(view);
            installTouch(view);
            if (helper.viewLifecycle != null) helper.viewLifecycle.initView(holder);
        }
        return view;
    }

    private FrameLayout.LayoutParams params() {
        ViewGroup.LayoutParams old = view.getLayoutParams();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                old != null ? old.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                old != null ? old.height : ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = helper.gravity.getValue();
        lp.topMargin = (int) helper.borderMargin.t;
        lp.leftMargin = (int) helper.borderMargin.l;
        lp.bottomMargin = (int) helper.borderMargin.b;
        lp.rightMargin = (int) helper.borderMargin.r;
        return lp;
    }

    private void attach(Activity activity) {
        if (activity == null || !helper.isCanInstall(activity)) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        View v = ensureView(activity);
        if (v.getParent() == content) return;
        detach();
        content.addView(v, params());
        if (!moved) {
            v.setTranslationX(helper.offsetX);
            v.setTranslationY(helper.offsetY);
        }
        v.setVisibility(View.VISIBLE);
        host = new WeakReference<>(activity);
        if (helper.viewLifecycle != null) helper.viewLifecycle.attach(v);
    }

    private void detach() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
            if (helper.viewLifecycle != null) helper.viewLifecycle.detached(view);
        }
        host = null;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void installTouch(View v) {
        final int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
        v.setOnTouchListener(new View.OnTouchListener() {
            float downX, downY, startTx, startTy;
            boolean dragging;

            @Override
            public boolean onTouch(View target, MotionEvent e) {
                if (!helper.displayMode.getCanClick() && !helper.displayMode.getCanMove()) return true;
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = e.getRawX();
                        downY = e.getRawY();
                        startTx = target.getTranslationX();
                        startTy = target.getTranslationY();
                        dragging = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (!helper.displayMode.getCanMove()) return true;
                        float dx = e.getRawX() - downX, dy = e.getRawY() - downY;
                        if (dragging || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                            dragging = true;
                            moved = true;
                            target.setTranslationX(startTx + dx);
                            target.setTranslationY(startTy + dy);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (dragging) {
                            if (helper.enableEdgeAdsorption) adsorb(target);
                        } else if (helper.displayMode.getCanClick()) {
                            if (clickListener != null) clickListener.onClick(target);
                            else target.performClick();
                        }
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        return true;
                }
                return false;
            }
        });
    }

    /** Snaps the released view to the edge its direction names (the nearer one for LEFT_OR_RIGHT/TOP_OR_BOTTOM). */
    private void adsorb(View v) {
        if (!(v.getParent() instanceof View)) return;
        View parent = (View) v.getParent();
        float left = v.getLeft() + v.getTranslationX();
        float top = v.getTop() + v.getTranslationY();
        float minX = helper.edgeOffset - v.getLeft();
        float maxX = parent.getWidth() - v.getWidth() - helper.edgeOffset - v.getLeft();
        float minY = helper.edgeOffset - v.getTop();
        float maxY = parent.getHeight() - v.getHeight() - helper.edgeOffset - v.getTop();
        FxAdsorbDirection d = helper.adsorbDirection;
        if (d == FxAdsorbDirection.LEFT_OR_RIGHT) {
            d = left + v.getWidth() / 2f < parent.getWidth() / 2f ? FxAdsorbDirection.LEFT : FxAdsorbDirection.RIGHT;
        } else if (d == FxAdsorbDirection.TOP_OR_BOTTOM) {
            d = top + v.getHeight() / 2f < parent.getHeight() / 2f ? FxAdsorbDirection.TOP : FxAdsorbDirection.BOTTOM;
        }
        float tx = v.getTranslationX(), ty = v.getTranslationY();
        switch (d) {
            case LEFT: tx = minX; break;
            case RIGHT: tx = maxX; break;
            case TOP: ty = minY; break;
            case BOTTOM: ty = maxY; break;
            default: break;
        }
        ty = Math.max(minY, Math.min(maxY, ty));
        tx = Math.max(Math.min(minX, maxX), Math.min(Math.max(minX, maxX), tx));
        if (helper.enableAnimation) {
            v.animate().translationX(tx).translationY(ty).setDuration(200).start();
        } else {
            v.setTranslationX(tx);
            v.setTranslationY(ty);
        }
    }

    @Override
    public void show() {
        shown = true;
        Activity top = host != null ? host.get() : null;
        if (top == null) top = ActivityUtils.getTopActivity();
        attach(top);
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        shown = false;
        detach();
    }

    @Override
    public boolean isShow() {
        return shown && view != null && view.getParent() != null && view.getVisibility() == View.VISIBLE;
    }

    @Override
    public void cancel() {
        hide();
        helper.context.unregisterActivityLifecycleCallbacks(this);
        view = null;
        holder = null;
        onCancel.run();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public FxViewHolder getViewHolder() {
        return holder;
    }

    @Override
    public void updateView(int layoutId) {
        Activity activity = host != null ? host.get() : ActivityUtils.getTopActivity();
        detach();
        view = null;
        if (activity == null) return;
        view = LayoutInflater.from(activity).inflate(layoutId, new FrameLayout(activity), false);
        holder = new FxViewHolder(view);
        installTouch(view);
        if (helper.viewLifecycle != null) helper.viewLifecycle.initView(holder);
        if (shown) attach(activity);
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void move(float x, float y) {
        moved = true;
        if (view != null) {
            view.setTranslationX(x);
            view.setTranslationY(y);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (shown) attach(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (host != null && host.get() == activity) detach();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
