package app.util

import androidx.core.text.BidiFormatter
import androidx.core.text.TextDirectionHeuristicsCompat
import app.language.LanguageUtils

/**
 * Unicode 包装工具
 */

/**
 * 使用 Unicode 方向标记包装字符串
 *
 * @receiver 要包装的文本
 * @param isLtr 是否从左到右
 * @return 包装后的文本
 */
fun String.wrapUnicode(isLtr: Boolean): String {
    // The formatter's context follows the UI language. isLtr only sets the text's own direction.
    val manager = if (LanguageUtils.isArabic()) {
        BidiFormatter.getInstance(true)  // RTL 格式化器
    } else {
        BidiFormatter.getInstance(false)  // LTR 格式化器
    }
    val direction = if (isLtr) TextDirectionHeuristicsCompat.LTR else TextDirectionHeuristicsCompat.RTL
    // Adds direction marks so the text does not reorder the text around it.
    return manager.unicodeWrap(this, direction)
}

/**
 * 自动包装 Unicode
 * 根据当前语言自动设置方向
 */
fun wrapUnicodeAuto(text: String): String {
    // Arabic is wrapped as RTL, every other language as LTR.
    return text.wrapUnicode(!LanguageUtils.isArabic())
}

/**
 * The form callers use: UnicodeWrapUtils.wrapUnicode(text, isLtr), UnicodeWrapUtils.wrapUnicodeAuto(text).
 */
object UnicodeWrapUtils {
    @JvmStatic
    fun wrapUnicode(text: String, isLtr: Boolean): String = text.wrapUnicode(isLtr)

    @JvmStatic
    fun wrapUnicodeAuto(text: String): String = app.util.wrapUnicodeAuto(text)
}
