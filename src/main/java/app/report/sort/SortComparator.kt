/*
 * Two-mode comparator: sortKey 0 orders ReportData by sortTime, and any other key orders l_2.h_2
 * values through a ComparisonChain.
 */
package app.report.sort

import com.google.common.collect.ComparisonChain
import w1.l_2

class SortComparator(val sortKey: Int) : Comparator<Any> {
    override fun compare(first: Any, second: Any): Int {
        when (sortKey) {
            0 -> {
                // Newest first; entries without a time sort before the rest.
                val firstTime = (first as ReportData).sortTime
                    ?: return if ((second as ReportData).sortTime == null) 0 else -1
                val secondTime = (second as ReportData).sortTime
                    ?: return 1
                // The arguments are swapped to give descending order: times 5 and 9 return a
                // positive result, so 9 sorts first.
                return secondTime.compareTo(firstTime)
            }

            else -> {
                val firstResult = first as l_2.h_2
                val secondResult = second as l_2.h_2
                // Uses l_2.k when the first value's e and h are both set, otherwise its reverse.
                val collator = l_2.k.takeIf {
                    firstResult.e && firstResult.h
                } ?: l_2.k.reverse()

                // Field i decides first, using l_2.k reversed if f.x is set and l_2.l otherwise;
                // ties fall to j, then to i again, under the chosen ordering.
                return ComparisonChain
                    .start()
                    .compare(
                        firstResult.i,
                        secondResult.i,
                        l_2.k.reverse()
                            .takeIf { firstResult.f.x }
                            ?: l_2.l)
                    .compare(firstResult.j, secondResult.j, collator)
                    .compare(firstResult.i, secondResult.i, collator)
                    .result()
            }
        }
    }
}
