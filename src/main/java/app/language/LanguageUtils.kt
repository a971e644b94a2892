package app.language

import com.blankj.utilcode.util.SPUtils

object LanguageUtils {

    @JvmField
    val supportedLanguages:Array<String> = arrayOf(
        "en",  // 英文
        "ar",  // 阿拉伯文
        "tr"
    )

    @JvmField
    var cachedLanguage: String = ""

    @JvmStatic
    fun getLanguage2(): String {
        // A blank value means the language is not resolved yet. Later calls return the cache, so a
        // changed setting only takes effect after cachedLanguage is cleared.
        if (cachedLanguage.isBlank()) {
            var language = SPUtils.getInstance("").getString("customLanguage")
            // "auto" maps the system language to "ar" or "tr", and anything else falls back to
            // "en". Any other stored value is used as it is.
            if (language == "auto") {
                // 检查系统语言，并确定是否支持
                val locale = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage()
                language = when (locale.getLanguage()) {
                    supportedLanguages[1] -> supportedLanguages[1] // "ar" - Arabic
                    supportedLanguages[2] -> supportedLanguages[2] // "tr"
                    else -> supportedLanguages[0]                     // default to English
                }
            }
            cachedLanguage = language
        }
        return cachedLanguage

    }
    @JvmStatic
    fun isArabic(): Boolean {
        return getLanguage2() == supportedLanguages[1]
    }

    /** True when the app's language is written right to left; of the languages offered, Arabic. */
    @JvmStatic
    fun isRtl(): Boolean = isArabic()

}
