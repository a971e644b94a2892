/*
 * Measures and draws one image in place of its piece of text. A drawable or resource is ready at
 * once. A url is loaded through Glide the first time the span is measured or drawn, and on arrival
 * the TextView's text is set again so the line is measured and drawn with the image. Until then
 * the span takes setSize's width, or 0 without it, and draws nothing.
 */
package spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * An image inside a TextView's text: a drawable, a drawable resource or an image url (loaded with
 * Glide; the TextView's text is set again once it arrives so the span is drawn). Sized by
 * setSize (else the drawable's own size) and placed in the line by setAlign.
 */
class ImageSpanBuilder private constructor(private val view: TextView) : ReplacementSpan() {

    enum class ImageAlign { BASELINE, BOTTOM, CENTER, TOP }

    private var drawable: Drawable? = null
    private var url: String? = null
    private var loading = false
    /**
     * -1 means unset: any value from 0 up replaces the drawable's own size.
     */
    private var width = -1
    private var height = -1
    private var align = ImageAlign.BOTTOM
    private var requestOptions: RequestOptions? = null

    constructor(view: TextView, drawable: Drawable) : this(view) {
        this.drawable = drawable
    }

    constructor(view: TextView, resId: Int) : this(view) {
        this.drawable = ContextCompat.getDrawable(view.context, resId)
    }

    constructor(view: TextView, url: String) : this(view) {
        this.url = url
    }

    fun setSize(width: Int, height: Int): ImageSpanBuilder {
        this.width = width
        this.height = height
        return this
    }

    fun setAlign(align: ImageAlign): ImageSpanBuilder {
        this.align = align
        return this
    }

    fun setRequestOption(options: RequestOptions): ImageSpanBuilder {
        this.requestOptions = options
        return this
    }

    /**
     * Example: with no setSize, a drawable of intrinsic width -1 gives 0, and a missing drawable
     * gives 0 too.
     */
    private fun spanWidth(d: Drawable?): Int = if (width >= 0) width else d?.intrinsicWidth?.coerceAtLeast(0) ?: 0
    private fun spanHeight(d: Drawable?): Int = if (height >= 0) height else d?.intrinsicHeight?.coerceAtLeast(0) ?: 0

    private fun currentDrawable(): Drawable? {
        val d = drawable
        // loading is never reset, so each span asks Glide once; d was read before the request, so
        // this call still returns null and the image is used from the next measure.
        if (d == null && url != null && !loading) {
            loading = true
            var request = Glide.with(view).load(url)
            requestOptions?.let { request = request.apply(it) }
            request.into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    drawable = resource
                    // Setting the same text again makes the TextView measure and draw its spans
                    // anew, now with the drawable.
                    view.text = view.text
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
        return d
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val d = currentDrawable()
        val h = spanHeight(d)
        if (fm != null) {
            val fontFm = paint.fontMetricsInt
            val fontHeight = fontFm.descent - fontFm.ascent
            if (h > fontHeight) {
                // The line grows to fit the image, shared above and below the text.
                val extra = h - fontHeight
                fm.ascent = fontFm.ascent - extra / 2
                fm.descent = fontFm.descent + (extra - extra / 2)
            } else {
                fm.ascent = fontFm.ascent
                fm.descent = fontFm.descent
            }
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return spanWidth(d)
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = currentDrawable() ?: return
        val w = spanWidth(d)
        val h = spanHeight(d)
        d.setBounds(0, 0, w, h)
        val fm = paint.fontMetricsInt
        // Example for CENTER: y 100, ascent -30 and descent 8 put the text's middle at 100 +
        // (-22)/2 = 89; an image 20 high starts at 79.
        val transY = when (align) {
            ImageAlign.BASELINE -> y - h
            ImageAlign.BOTTOM -> bottom - h
            ImageAlign.TOP -> top
            ImageAlign.CENTER -> y + (fm.descent + fm.ascent) / 2 - h / 2
        }
        // save and restore keep the translation from moving whatever the canvas draws next.
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
