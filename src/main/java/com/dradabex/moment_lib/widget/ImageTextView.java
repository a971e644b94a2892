/*
 * Shows text with compound drawables all drawn at one fixed size, read from the drawable_width and
 * drawable_height XML attributes. Each constructor reads those sizes, then wraps every compound
 * drawable in SizedDrawable, which reports the fixed size as its intrinsic size, and sets the
 * drawables again so their bounds follow it. The setDrawable methods replace the drawables and
 * rerun the same wrapping, so the sizing still holds after code changes them.
 */
package com.dradabex.moment_lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dradabex.moment_lib.R;

public class ImageTextView extends AppCompatTextView {

    public int drawableWidth;
    public int drawableHeight;

    public ImageTextView(final Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ImageTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ImageTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView);
        // Sizes come back in pixels, so 24dp on a density-2 screen gives 48; a missing attribute
        // leaves 0, which turns the resizing off.
        drawableWidth = arr.getDimensionPixelSize(R.styleable.ImageTextView_drawable_width, 0);
        drawableHeight = arr.getDimensionPixelSize(R.styleable.ImageTextView_drawable_height, 0);
        arr.recycle();
        applyDrawableSizes();
    }

    public final void applyDrawableSizes() {
        // Both sizes must be set; with either at 0 the drawables keep their own intrinsic size.
        if (drawableWidth == 0 || drawableHeight == 0) {
            return;
        }
        final Drawable[] drawables = getCompoundDrawablesRelative();
        final int w = drawableWidth;
        final int h = drawableHeight;
        for (int i = 0; i < drawables.length; i++) {
            final Drawable drawable = drawables[i];
            // Drawables that are already wrapped are skipped, so repeated calls don't nest one
            // wrapper inside another.
            if (drawable != null && !(drawable instanceof SizedDrawable)) {
                drawables[i] = new SizedDrawable(drawable, w, h);
            }
        }
        if (drawables.length >= 4) {
            // Setting the drawables again with intrinsic bounds makes the view size each one from
            // the wrapper's getIntrinsicWidth and getIntrinsicHeight, which gives w by h.
            setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }

    public int getDrawableHeight() {
        return drawableHeight;
    }

    public int getDrawableWidth() {
        return drawableWidth;
    }

    public void setDrawableEnd(final int resId) {
        // Passing 0 for the other slots clears them, so only the end drawable remains; the start
        // and top setters clear the other slots in the same way.
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resId, 0);
        applyDrawableSizes();
    }

    public void setDrawableStart(final int resId) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
        applyDrawableSizes();
    }

    public void setDrawableTop(final int resId) {
        setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        applyDrawableSizes();
    }

    @Override
    public void setSelected(final boolean select) {
        super.setSelected(select);
    }

    // Wraps a drawable so that it reports a fixed intrinsic size
    @SuppressLint("RestrictedApi")
    public static final class SizedDrawable extends androidx.appcompat.graphics.drawable.DrawableWrapperCompat {

        public final int width;
        public final int height;

        public SizedDrawable(final Drawable orig, final int width, final int height) {
            super(orig);
            this.width = width;
            this.height = height;
        }

        @Override
        public final int getIntrinsicHeight() {
            return height;
        }

        @Override
        public final int getIntrinsicWidth() {
            return width;
        }
    }
}
