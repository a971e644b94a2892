package span

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Builds styled text piece by piece. Each call adds to the text it is given and returns it: a
 * SpannableStringBuilder takes the piece itself (callers that build a title in one builder rely on
 * it), any other text is copied into a new one first (keeping its spans); a null text counts as
 * empty. A span is applied to just the piece it comes with, SPAN_EXCLUSIVE_EXCLUSIVE, so text
 * appended later does not take it on. For an image span the piece is a placeholder word that the
 * image replaces on screen.
 */
object SpanUtils2 {

    fun append(text: CharSequence?, piece: CharSequence?): SpannableStringBuilder {
        val builder = builderOf(text)
        if (piece != null) builder.append(piece)
        return builder
    }

    fun appendText(text: CharSequence?, piece: CharSequence?): SpannableStringBuilder = append(text, piece)

    fun appendSpan(text: CharSequence?, piece: CharSequence, span: Any): SpannableStringBuilder {
        val builder = builderOf(text)
        addSpan(builder, piece, span)
        return builder
    }

    fun appendImage(text: CharSequence?, placeholder: CharSequence, span: Any): SpannableStringBuilder =
        appendSpan(text, placeholder, span)

    fun appendSpans(text: CharSequence?, piece: CharSequence, spans: List<Any>): SpannableStringBuilder {
        val builder = builderOf(text)
        val start = builder.length
        builder.append(piece)
        for (span in spans) {
            builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    private fun builderOf(text: CharSequence?): SpannableStringBuilder = text as? SpannableStringBuilder ?: SpannableStringBuilder(text ?: "")

    /** Appends [piece] with [span] to [builder] itself. */
    fun addSpan(builder: SpannableStringBuilder, piece: CharSequence, span: Any) {
        val start = builder.length
        builder.append(piece)
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun createSpan(piece: CharSequence, span: Any, flags: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder(piece)
        builder.setSpan(span, 0, builder.length, flags)
        return builder
    }

    /** Sets [span] over [start] until [end] of a copy of [text]. */
    fun setSpan(text: CharSequence?, span: Any, start: Int, end: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text ?: "")
        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
