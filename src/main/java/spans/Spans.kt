package spans

import android.text.SpannableStringBuilder
import android.text.Spanned

/** The whole text with [what] over it. */
fun CharSequence.span(what: Any?, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    spanRange(what, 0, length, flags)

/**
 * [what] over start..end. A text that is already a SpannableStringBuilder gets the span in place
 * (and is returned); any other text is copied first.
 */
fun CharSequence.spanRange(
    what: Any?,
    start: Int,
    end: Int,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
): CharSequence {
    val builder = this as? SpannableStringBuilder ?: SpannableStringBuilder(this)
    if (what != null) builder.setSpan(what, start, end, flags)
    return builder
}

/** This text followed by [text] with [what] over the appended part. */
fun CharSequence.appendSpan(
    text: CharSequence,
    what: Any?,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
): CharSequence {
    val builder = SpannableStringBuilder(this)
    val start = builder.length
    builder.append(text)
    if (what != null) builder.setSpan(what, start, builder.length, flags)
    return builder
}

/** This text followed by [text], keeping the spans of both. */
fun CharSequence.appendText(text: CharSequence): CharSequence = SpannableStringBuilder(this).append(text)
