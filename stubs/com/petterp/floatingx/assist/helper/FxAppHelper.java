// Stand-in for FloatingX's FxAppHelper (com.petterp.floatingx.assist.helper): the settings of an app-wide floating
// view, made with FxAppHelper.builder().
package com.petterp.floatingx.assist.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import com.petterp.floatingx.assist.FxAdsorbDirection;
import com.petterp.floatingx.assist.FxBorderMargin;
import com.petterp.floatingx.assist.FxDisplayMode;
import com.petterp.floatingx.assist.FxGravity;
import com.petterp.floatingx.assist.FxScopeType;
import com.petterp.floatingx.listener.IFxViewLifecycle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FxAppHelper {
    public final Application context;
    public final String tag;
    public final FxScopeType scope;
    public final int layoutId;
    public final View layoutView;
    public final FxGravity gravity;
    public final float offsetX;
    public final float offsetY;
    public final float edgeOffset;
    public final FxBorderMargin borderMargin;
    public final FxDisplayMode displayMode;
    public final FxAdsorbDirection adsorbDirection;
    public final boolean enableEdgeAdsorption;
    public final boolean enableAnimation;
    public final boolean enableLog;
    public final boolean enableAllInstall;
    public final List<Class<?>> blackList;
    public final List<Class<?>> whiteList;
    public final IFxViewLifecycle viewLifecycle;
    public final View.OnClickListener clickListener;

    private FxAppHelper(Builder b) {
        context = b.context;
        tag = b.tag;
        scope = b.scope;
        layoutId = b.layoutId;
        layoutView = b.layoutView;
        gravity = b.gravity;
        offsetX = b.offsetX;
        offsetY = b.offsetY;
        edgeOffset = b.edgeOffset;
        borderMargin = b.borderMargin;
        displayMode = b.displayMode;
        adsorbDirection = b.adsorbDirection;
        enableEdgeAdsorption = b.enableEdgeAdsorption;
        enableAnimation = b.enableAnimation;
        enableLog = b.enableLog;
        enableAllInstall = b.enableAllInstall;
        blackList = new ArrayList<>(b.blackList);
        whiteList = new ArrayList<>(b.whiteList);
        viewLifecycle = b.viewLifecycle;
        clickListener = b.clickListener;
    }

    /** Whether the floating view may show in this activity: never in a blocked one; in any other when all are allowed. */
    public boolean isCanInstall(Activity activity) {
        Class<?> cls = activity.getClass();
        if (blackList.contains(cls)) return false;
        return enableAllInstall || whiteList.contains(cls);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Application context;
        private String tag = "FX_DEFAULT_TAG";
        private FxScopeType scope = FxScopeType.APP;
        private int layoutId = 0;
        private View layoutView;
        private FxGravity gravity = FxGravity.DEFAULT;
        private float offsetX = 0f;
        private float offsetY = 0f;
        private float edgeOffset = 0f;
        private FxBorderMargin borderMargin = new FxBorderMargin();
        private FxDisplayMode displayMode = FxDisplayMode.Normal;
        private FxAdsorbDirection adsorbDirection = FxAdsorbDirection.LEFT_OR_RIGHT;
        private boolean enableEdgeAdsorption = true;
        private boolean enableAnimation = false;
        private boolean enableLog = false;
        private boolean enableAllInstall = true;
        private final List<Class<?>> blackList = new ArrayList<>();
        private final List<Class<?>> whiteList = new ArrayList<>();
        private IFxViewLifecycle viewLifecycle;
        private View.OnClickListener clickListener;

        public Builder setContext(Context context) {
            this.context = (Application) context.getApplicationContext();
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setScopeType(FxScopeType scope) {
            this.scope = scope;
            return this;
        }

        public Builder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setLayoutView(View view) {
            this.layoutView = view;
            return this;
        }

        public Builder setGravity(FxGravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setOffsetXY(float x, float y) {
            this.offsetX = x;
            this.offsetY = y;
            return this;
        }

        public Builder setX(float x) {
            this.offsetX = x;
            return this;
        }

        public Builder setY(float y) {
            this.offsetY = y;
            return this;
        }

        public Builder setEdgeOffset(float edgeOffset) {
            this.edgeOffset = edgeOffset;
            return this;
        }

        public Builder setBorderMargin(float t, float l, float b, float r) {
            this.borderMargin = new FxBorderMargin(t, l, b, r);
            return this;
        }

        public Builder setBorderMargin(FxBorderMargin margin) {
            this.borderMargin = margin;
            return this;
        }

        public Builder setDisplayMode(FxDisplayMode displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        public Builder setAdsorbDirection(FxAdsorbDirection direction) {
            this.adsorbDirection = direction;
            return this;
        }

        public Builder setEnableEdgeAdsorption(boolean enable) {
            this.enableEdgeAdsorption = enable;
            return this;
        }

        public Builder setEnableAnimation(boolean enable) {
            this.enableAnimation = enable;
            return this;
        }

        public Builder setEnableLog(boolean enable) {
            this.enableLog = enable;
            return this;
        }

        /**
         * The tag argument is ignored here, where the library uses it as the tag of its log lines.
         */
        public Builder setEnableLog(boolean enable, String tag) {
            this.enableLog = enable;
            return this;
        }

        public Builder setEnableAllInstall(boolean enable) {
            this.enableAllInstall = enable;
            return this;
        }

        public Builder addInstallBlackClass(Class<?>... classes) {
            blackList.addAll(Arrays.asList(classes));
            return this;
        }

        public Builder addInstallBlackClass(List<Class<?>> classes) {
            blackList.addAll(classes);
            return this;
        }

        public Builder addInstallWhiteClass(Class<?>... classes) {
            whiteList.addAll(Arrays.asList(classes));
            return this;
        }

        public Builder addInstallWhiteClass(List<Class<?>> classes) {
            whiteList.addAll(classes);
            return this;
        }

        public Builder setViewLifecycle(IFxViewLifecycle lifecycle) {
            this.viewLifecycle = lifecycle;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public FxAppHelper build() {
            if (context == null) throw new IllegalStateException("FxAppHelper needs setContext(application)");
            return new FxAppHelper(this);
        }
    }
}
