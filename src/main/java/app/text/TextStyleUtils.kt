package app.text

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Turns a string resource holding HTML markup (colours, bold) into styled text. */
object TextStyleUtils {
    /** flags as for HtmlCompat.fromHtml; 0 is FROM_HTML_MODE_LEGACY. */
    fun apply(source: String, flags: Int): Spanned = HtmlCompat.fromHtml(source, flags)
}
