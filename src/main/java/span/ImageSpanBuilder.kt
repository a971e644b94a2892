/*
 * Wraps a spans.ImageSpanBuilder and forwards sizing, placement, measuring and drawing to it, so
 * the image is loaded and laid out exactly as that class does. Each constructor builds the wrapped
 * span from the same kind of source; setSize and setAlign return this for chaining.
 */
package span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.widget.TextView

/**
 * The image span of package spans under the name this package's callers import: it draws through
 * a spans.ImageSpanBuilder, and also takes its placement as the property align.
 */
class ImageSpanBuilder private constructor(private val span: spans.ImageSpanBuilder) : ReplacementSpan() {

    /** The placements of spans.ImageSpanBuilder.ImageAlign, read as ImageSpanBuilder.ImageAlign.X. */
    object ImageAlign {
        /**
         * These are the same enum values, so they can be passed straight to align or setAlign.
         */
        @JvmField val BASELINE = spans.ImageSpanBuilder.ImageAlign.BASELINE
        @JvmField val BOTTOM = spans.ImageSpanBuilder.ImageAlign.BOTTOM
        @JvmField val CENTER = spans.ImageSpanBuilder.ImageAlign.CENTER
        @JvmField val TOP = spans.ImageSpanBuilder.ImageAlign.TOP
    }

    constructor(view: TextView, drawable: Drawable) : this(spans.ImageSpanBuilder(view, drawable))

    constructor(view: TextView, resId: Int) : this(spans.ImageSpanBuilder(view, resId))

    constructor(view: TextView, url: String) : this(spans.ImageSpanBuilder(view, url))

    /**
     * Starts at BOTTOM, the wrapped span's own default; the setter forwards each new value so both
     * stay equal, and setAlign goes through it.
     */
    var align: spans.ImageSpanBuilder.ImageAlign = spans.ImageSpanBuilder.ImageAlign.BOTTOM
        @JvmName("updateAlign")
        set(value) {
            field = value
            span.setAlign(value)
        }

    fun setSize(width: Int, height: Int): ImageSpanBuilder {
        span.setSize(width, height)
        return this
    }

    fun setAlign(align: spans.ImageSpanBuilder.ImageAlign): ImageSpanBuilder {
        this.align = align
        return this
    }

    /**
     * Both delegate, so the wrapped span's url loading and line-height growth apply unchanged.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        span.getSize(paint, text, start, end, fm)

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        span.draw(canvas, text, start, end, x, top, y, bottom, paint)
    }
}
