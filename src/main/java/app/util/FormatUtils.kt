package app.util

import java.text.SimpleDateFormat
import java.util.Locale

// 2017-01-01 00:00:00 UTC
private const val ANCHOR_START = 1483228800000L

/**
 * 将自 2017-01-01 (UTC) 起的秒数格式化为 MM/dd/yyyy
 */
fun formatDate(time: Int): String {
    val df = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
    // Long math avoids Int overflow. Uses the default time zone, so in UTC 86400 gives 01/02/2017.
    return df.format(ANCHOR_START + time * 1000L)
}

/**
 * 格式化数量
 * 不小于1万的以千为单位显示为 12.3K 这样的格式
 * 小于1万的显示数字
 */
fun formatCount(count: Int): String {
    return if (count < 10000) {
        count.toString()
    } else {
        // Locale.US keeps the dot, so 12345 gives 12.3K.
        String.format(Locale.US, "%.1fK", count.toFloat() / 1000)
    }
}

/**
 * The form callers use: FormatUtils.formatDate(...), FormatUtils.formatCount(...).
 */
object FormatUtils {
    @JvmStatic
    fun formatDate(time: Int): String = app.util.formatDate(time)

    /** The same date, for times kept as Long (seconds since 2017-01-01 UTC). */
    @JvmStatic
    fun formatDate(time: Long): String = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(ANCHOR_START + time * 1000L)

    @JvmStatic
    fun formatCount(count: Int): String = app.util.formatCount(count)
}
