/*
 * Reads custom styled attributes for a TextView and turns up to four compound drawables into
 * sized, optionally padded drawables. applyCompoundDrawables fetches each side's drawable, asks
 * resolveSize for its width and height through a shared two-slot array, sets bounds shifted by the
 * shared margins, and wraps the drawable in OffsetDrawable when its padding is positive.
 * OffsetDrawable shrinks the wrapped drawable's bounds by its offsets and translates the canvas
 * when drawing, so the padding shows as empty space beside the image. The typed array is recycled
 * only after every attribute has been read.
 */
package app.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.cytalix.toplib.R

object DrawableHelper {
    fun applyCompoundDrawables(context: Context, attrs: AttributeSet?, defStyleAttr: Int, view: TextView) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.GDDrawableAttr, defStyleAttr, 0)
        // A default of -1 marks the size as unset; resolveSize treats any non-positive value as
        // absent.
        val drawableWidth = array.getDimensionPixelOffset(R.styleable.GDDrawableAttr_drawable_width, -1)
        val drawableHeight = array.getDimensionPixelOffset(R.styleable.GDDrawableAttr_drawable_height, -1)
        val drawableTopMargin = array.getDimensionPixelOffset(R.styleable.GDDrawableAttr_drawable_top_margin, 0)
        val drawableLeftMargin = array.getDimensionPixelOffset(R.styleable.GDDrawableAttr_drawable_left_margin, 0)
        // Reused by all four sides; each side reads it only right after resolveSize returned true,
        // so values left by an earlier side are never used.
        val mSize = IntArray(2)
        var startDrawable = array.getDrawable(R.styleable.GDDrawableAttr_start_drawable)
        if (startDrawable != null) {
            val startWidth = array.getDimensionPixelOffset(R.styleable.GDDrawableAttr_start_drawable_width, -1)
            val startHeight = array.getDimensionPixelOffset(R.styleable.GDDrawableAttr_start_drawable_height, -1)
            val padding = array.getDimensionPixelOffset(R.styleable.GDDrawableAttr_start_drawable_padding, 0)
            val resolved = resolveSize(startDrawable, drawableWidth, drawableHeight, startWidth, startHeight, mSize)
            // When no size resolves, the drawable keeps its existing bounds and is still passed to
            // the view unwrapped.
            if (resolved) {
                // The top margin pushes the start drawable down, e.g. a 24x24 size with margin 4
                // gives bounds (0, 4, 24, 28).
                startDrawable.setBounds(0, drawableTopMargin, mSize[0], mSize[1] + drawableTopMargin)
                if (padding > 0) {
                    // Padding goes in the end offset, the side facing the text. The wrapper is
                    // widened by the padding, and its onBoundsChange resets the inner bounds: with
                    // size 24x24, margin 4 and padding 8 the wrapper gets (0, 4, 32, 28) and the
                    // wrapped drawable (0, 4, 24, 28).
                    val wrapper = OffsetDrawable(startDrawable, 0, 0, padding, 0)
                    wrapper.setBounds(0, drawableTopMargin, mSize[0] + padding, mSize[1] + drawableTopMargin)
                    startDrawable = wrapper
                }
            }
        }
        var endDrawable = array.getDrawable(R.styleable.GDDrawableAttr_end_drawable)
        if (endDrawable != null) {
            val endWidth = array.getDimensionPixelOffset(R.styleable.GDDrawableAttr_end_drawable_width, -1)
            val endHeight = array.getDimensionPixelOffset(R.styleable.GDDrawableAttr_end_drawable_height, -1)
            val padding = array.getDimensionPixelOffset(R.styleable.GDDrawableAttr_end_drawable_padding, 0)
            val resolved = resolveSize(endDrawable, drawableWidth, drawableHeight, endWidth, endHeight, mSize)
            if (resolved) {
                endDrawable.setBounds(0, drawableTopMargin, mSize[0], mSize[1] + drawableTopMargin)
                if (padding > 0) {
                    // For the end drawable the padding sits in the start offset, so in
                    // left-to-right layout draw shifts the image right by the padding, leaving the
                    // gap toward the text.
                    val wrapper = OffsetDrawable(endDrawable, padding, 0, 0, 0)
                    wrapper.setBounds(0, drawableTopMargin, mSize[0] + padding, mSize[1] + drawableTopMargin)
                    endDrawable = wrapper
                }
            }
        }
        var topDrawable = array.getDrawable(R.styleable.GDDrawableAttr_top_drawable)
        if (topDrawable != null) {
            val topWidth = array.getDimensionPixelOffset(R.styleable.GDDrawableAttr_top_drawable_width, -1)
            val topHeight = array.getDimensionPixelOffset(R.styleable.GDDrawableAttr_top_drawable_height, -1)
            val padding = array.getDimensionPixelOffset(R.styleable.GDDrawableAttr_top_drawable_padding, 0)
            val resolved = resolveSize(topDrawable, drawableWidth, drawableHeight, topWidth, topHeight, mSize)
            if (resolved) {
                // Top and bottom drawables are shifted sideways by the left margin instead of down
                // by the top margin.
                topDrawable.setBounds(drawableLeftMargin, 0, mSize[0] + drawableLeftMargin, mSize[1])
                if (padding > 0) {
                    // Padding becomes the bottom offset, leaving space between the top drawable
                    // and the text; the wrapper grows taller by the padding.
                    val wrapper = OffsetDrawable(topDrawable, 0, 0, 0, padding)
                    wrapper.setBounds(drawableLeftMargin, 0, mSize[0] + drawableLeftMargin, mSize[1] + padding)
                    topDrawable = wrapper
                }
            }
        }
        var bottomDrawable = array.getDrawable(R.styleable.GDDrawableAttr_bottom_drawable)
        if (bottomDrawable != null) {
            val bottomWidth = array.getDimensionPixelOffset(R.styleable.GDDrawableAttr_bottom_drawable_width, -1)
            val bottomHeight = array.getDimensionPixelOffset(R.styleable.GDDrawableAttr_bottom_drawable_height, -1)
            val padding = array.getDimensionPixelOffset(R.styleable.GDDrawableAttr_bottom_drawable_padding, 0)
            val resolved = resolveSize(bottomDrawable, drawableWidth, drawableHeight, bottomWidth, bottomHeight, mSize)
            if (resolved) {
                bottomDrawable.setBounds(drawableLeftMargin, 0, mSize[0] + drawableLeftMargin, mSize[1])
                if (padding > 0) {
                    // Padding becomes the top offset, so draw moves the image down and leaves the
                    // gap above it, toward the text.
                    val wrapper = OffsetDrawable(bottomDrawable, 0, padding, 0, 0)
                    wrapper.setBounds(drawableLeftMargin, 0, mSize[0] + drawableLeftMargin, mSize[1] + padding)
                    bottomDrawable = wrapper
                }
            }
        }
        // Defaults to relative placement, where start and end follow the view's layout direction;
        // otherwise start is always drawn on the left and end on the right.
        if (array.getBoolean(R.styleable.GDDrawableAttr_drawable_relative, true)) {
            view.setCompoundDrawablesRelative(startDrawable, topDrawable, endDrawable, bottomDrawable)
        } else {
            view.setCompoundDrawables(startDrawable, topDrawable, endDrawable, bottomDrawable)
        }
        array.recycle()
    }

    // Picks the per-drawable size, then the shared size, then the intrinsic size; false if none is positive.
    fun resolveSize(drawable: Drawable, defaultWidth: Int, defaultHeight: Int, presetWidth: Int, presetHeight: Int, mSize: IntArray): Boolean {
        // Both dimensions must be positive; one set alone is ignored, e.g. preset 20 by -1 with
        // shared 16x16 yields 16x16.
        if (presetWidth > 0 && presetHeight > 0) {
            mSize[0] = presetWidth
            mSize[1] = presetHeight
            return true
        }
        if (defaultWidth > 0 && defaultHeight > 0) {
            mSize[0] = defaultWidth
            mSize[1] = defaultHeight
            return true
        }
        // Drawables with no intrinsic size report -1 here and fall through to false.
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        if (width > 0 && height > 0) {
            mSize[0] = width
            mSize[1] = height
            return true
        }
        // On false mSize is left untouched.
        return false
    }

    // Wraps a drawable and leaves the given offsets as empty space around it.
    class OffsetDrawable(
        wrapped: Drawable,
        val startOffset: Int,
        val topOffset: Int,
        val endOffset: Int,
        val bottomOffset: Int
    ) : DrawableWrapper(wrapped) {
        override fun draw(canvas: Canvas) {
            // The wrapped image sits at the left of the wrapper's bounds, so the translation sets
            // which side the empty space falls on. For a start drawable (start 0, end padding)
            // left-to-right gives x = 0 with space on the right; right-to-left gives x = padding,
            // putting the space on the left, toward the text.
            val x = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) endOffset else startOffset
            // Saving and restoring in finally keeps the translation from leaking into later
            // drawing on the same canvas, even if the wrapped draw throws.
            val count = canvas.save()
            try {
                canvas.translate(x.toFloat(), topOffset.toFloat())
                super.draw(canvas)
            } finally {
                canvas.restoreToCount(count)
            }
        }

        public override fun onBoundsChange(bounds: Rect) {
            val wrappedBounds = Rect(bounds)
            // The top-left corner is kept and the size reduced by the offsets; draw applies the
            // actual shift by translating.
            wrappedBounds.right = wrappedBounds.right - startOffset - endOffset
            wrappedBounds.bottom = wrappedBounds.bottom - topOffset - bottomOffset
            val wrapped = drawable
            // The wrapper may hold no drawable, in which case nothing is updated.
            wrapped?.bounds = wrappedBounds
        }
    }
}
