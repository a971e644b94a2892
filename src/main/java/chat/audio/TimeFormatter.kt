/*
 * Builds chat time labels: dates reordered from yyyy-MM-dd to MM-dd-yyyy, message times shown as
 * HH:mm for today, "Yesterday HH:mm", or date plus time, and second counts as [hh:]mm:ss.
 * formatTimestamp first turns a seconds offset into epoch milliseconds.
 */
package chat.audio

import com.cytalix.imlib.R
import com.cytalix.toplib.top.TopApplication
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import kotlin.math.abs

object TimeFormatter {

    /**
     * Unparsable input is returned unchanged.
     */
    fun formatDate(dataStr: String): String {
        try {
            val fmt = SimpleDateFormat("yyyy-MM-dd")
            val d = fmt.parse(dataStr)
            if (d != null) {
                return SimpleDateFormat("MM-dd-yyyy").format(d)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return dataStr
        }

        return dataStr
    }

    fun formatMessageTime(timestamp: Long): String {
        val now = System.currentTimeMillis()
        val diff = now - timestamp
        // Future times skip the today and yesterday checks: within an hour only HH:mm, otherwise
        // date and time.
        if (diff < 0) {
            return if (abs(diff) < 60 * 60 * 1000) {
                String.format("%tR", timestamp)
            } else {
                val date = String.format("%tF", timestamp)
                val start = formatDate(date)
                start + " " + String.format("%tR", timestamp)
            }
        }
        // c becomes local midnight today; yesterday is the 24 hours before it.
        val c = Calendar.getInstance()
        c[Calendar.HOUR_OF_DAY] = 0
        c[Calendar.MINUTE] = 0
        c[Calendar.SECOND] = 0
        c[Calendar.MILLISECOND] = 0
        val todays = c.timeInMillis
        var date: String
        if (timestamp >= todays) {
            // %tR is 24-hour HH:mm.
            date = String.format("%tR", timestamp)
        } else if (timestamp >= todays - 24 * 60 * 60 * 1000) {
            val start = TopApplication.AppUtils.getInstance().getResources().getString(R.string.Yesterday) + " %tR"
            date = String.format(start, timestamp)
        } else {
            // %tF yields yyyy-MM-dd, the form formatDate parses.
            date = String.format("%tF", timestamp)
            date = formatDate(date)
            val start = date + " " + String.format("%tR", timestamp)
            date = start
        }
        return date
    }

    fun formatTimestamp(startPoint: Long): String {
        val c1 = GregorianCalendar()
        // Seconds are counted from c1, set to a fixed midnight, with the tz milliseconds added on
        // top.
        c1[2017, Calendar.JANUARY, 1, 0, 0] = 0
        val c = GregorianCalendar()
        val tz = 28800000L
        c.timeInMillis = c1.timeInMillis + startPoint * 1000 + tz
        return formatMessageTime(c.timeInMillis)
    }

    /**
     * E.g. 3725 gives "01:02:05", 65 gives "01:05", and 3605 gives "01:00:05"; hours show only
     * when at least one.
     */
    fun formatDuration(sec: Long): String {
        val hour = sec / 3600
        val min = sec % 3600 / 60
        val second = sec % 60
        val hourStr = if (hour < 10) "0$hour" else hour.toString()
        val minStr = if (min < 10) "0$min" else min.toString()
        val secStr = if (second < 10) "0$second" else second.toString()
        val duration = StringBuilder()
        if (hour >= 1) duration.append(hourStr).append(":")
        if (min >= 1) {
            duration.append(minStr).append(":")
        } else {
            duration.append("00:")
        }
        duration.append(secStr)
        return duration.toString()
    }
}
