package span

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Builds styled text piece by piece; each call returns a new builder holding the result. */
object SpanUtils {
    /** text (null counts as empty) followed by str, keeping the spans text already has. */
    fun append(text: CharSequence?, str: CharSequence): SpannableStringBuilder =
        SpannableStringBuilder(text ?: "").append(str)

    /** As append, with span covering the appended str only (a colour, an image in its place ...). */
    fun appendSpan(text: CharSequence?, str: CharSequence, span: Any): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text ?: "")
        val start = builder.length
        builder.append(str)
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}

/** Appends text with span covering it, as append(text, span, SPAN_EXCLUSIVE_EXCLUSIVE). */
fun SpannableStringBuilder.append(text: CharSequence, span: Any): SpannableStringBuilder =
    append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
