/*
 * Formats milliseconds as minutes and seconds, adding hours when there are any; negative input
 * gives "--:--", and hours wrap every 24.
 */
package app.media

class TimeFormatter {
    companion object {
        fun formatDuration(durationMs: Long): String {
            if (durationMs < 0) {
                return "--:--"
            }

            val seconds = (durationMs % 60000) / 1000
            val minutes = (durationMs % 3600000) / 60000
            val hours = (durationMs % 86400000) / 3600000

            // For example, 3,725,000 ms gives 5 seconds, 2 minutes and 1 hour, so the result is
            // "1:02:05".
            return if (hours > 0) {
                String.format("%d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format("%02d:%02d", minutes, seconds)
            }
        }
    }
}
