package app.download

import android.text.TextUtils
import android.widget.TextView

/** Scrolls a one-line title that is wider than its view, endlessly (marquee). */
object TextAnimUtil {
    fun start(textView: TextView) {
        textView.isSingleLine = true
        textView.ellipsize = TextUtils.TruncateAt.MARQUEE
        textView.marqueeRepeatLimit = -1
        // A marquee runs only while its view is selected.
        textView.isSelected = true
    }

    /** The same as start, the form the SVIP FAQ titles use. */
    fun animate(textView: TextView) = start(textView)
}
