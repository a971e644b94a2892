/*
 * Sorts reports by their g value in descending order, placing a report whose g is null first.
 */
package app.crash

import crashdata.AnrReport

class CrashReportComparator : Comparator<AnrReport> {
    override fun compare(o1: AnrReport, o2: AnrReport): Int {
        val timestamp1 = o1.g ?: return -1
        val timestamp2 = o2.g ?: return 1
        return timestamp2.compareTo(timestamp1)
    }
}
