/*
 * Orders event labels so that top labels come first, with the most recently pinned first, and the
 * rest follow by newest gain time.
 */
package app.viewmodel3

import com.cytalix.uselib.bianjava.EventLabel

class EventLabelComparator : Comparator<EventLabel> {

    override fun compare(o1: EventLabel, o2: EventLabel): Int {

        return when {
            o1.isTop && !o2.isTop -> -1

            !o1.isTop && o2.isTop -> 1

            o1.isTop && o2.isTop -> {
                // The arguments are swapped so the larger time sorts first, e.g. 200 before 100.
                o2.setTopTime.compareTo(o1.setTopTime)
            }

            else -> {
                o2.gainTime.compareTo(o1.gainTime)
            }
        }

    }

}
