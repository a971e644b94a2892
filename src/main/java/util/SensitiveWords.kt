package util

import app.download.containsSensitive

/** The room chat's check for listed sensitive words (app.download's word list). */
object SensitiveWords {
    @JvmStatic
    fun contains(text: String): Boolean = text.containsSensitive()
}
