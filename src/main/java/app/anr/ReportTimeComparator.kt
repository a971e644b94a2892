/*
 * Sorts ANR reports in descending timestamp order. A report whose timestamp is null as o1 is
 * placed ahead of the other report.
 */
package app.anr

import app.crash2.CrashShield
import java.util.Comparator
import app.instrument.AnrReport

class ReportTimeComparator : Comparator<AnrReport> {
    override fun compare(o1: AnrReport, o2: AnrReport): Int {
        if (CrashShield.isReported(AnrReporter::class.java))
            return 0
        return try {
            val time1 = o1.timestamp
            time1?.let {
                val time2 = o2.timestamp
                // For example, time1 5 and time2 9 give a positive result, so o2 (the 9) sorts
                // first.
                time2?.compareTo(time1) ?: 1
            } ?: -1
        } catch (e:Throwable) {
            CrashShield.reportCrash(AnrReporter::class.java, e)
            0
        }
    }
}
