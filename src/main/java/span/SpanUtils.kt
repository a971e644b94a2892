package span

import android.text.SpannableStringBuilder
import android.text.Spanned

/** The same builder as SpanUtils2, under the name some screens use. */
object SpanUtils {
    /** text (null counts as empty) followed by str, keeping the spans text already has. */
    fun append(text: CharSequence?, str: CharSequence): SpannableStringBuilder = SpanUtils2.append(text, str)

    /** As append, with span covering the appended str only (a colour, an image in its place ...). */
    fun appendSpan(text: CharSequence?, str: CharSequence, span: Any): SpannableStringBuilder =
        SpanUtils2.appendSpan(text, str, span)
}

/** Appends text with span covering it, as append(text, span, SPAN_EXCLUSIVE_EXCLUSIVE). */
fun SpannableStringBuilder.append(text: CharSequence, span: Any): SpannableStringBuilder =
    append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
