/*
 * Refreshes the moment list, or passes work to EmptyViewTask, depending on depth. At depth 0 the
 * Context target is handed to a fresh executor. At any other depth the fragment's list is
 * refreshed. Then, if the tracker has a RecyclerView, the visible range is reported and recorded
 * in the tracker's positions list, so later reports can compare against it.
 */
package app.moment.tasks

import android.content.Context
import com.dradabex.moment_lib.frag.MomentInnerFragment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class MomentRefreshTask(private val target: Any, private val depth: Int) : Runnable {
    override fun run() {
        when (depth) {
            0 -> {
                // Core size 0 with an unbounded queue still starts one worker for the first task;
                // the zero keep-alive lets that thread end once it is idle.
                ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>())
                    .execute(EmptyViewTask(target as Context, 0))
            }
            else -> {
                val fragment = target as MomentInnerFragment
                MomentInnerFragment.refreshList(fragment)
                val tracker = fragment.visibleItemTracker
                val recyclerView = tracker.recyclerView
                if (recyclerView != null) {
                    val positions = tracker.visiblePositions
                    // Cleared before reporting, so reportVisibleItems receives an empty list as
                    // the previous range.
                    positions.clear()
                    // The range is read before reporting. For example, first = 3 and last = 6
                    // later store [3, 4, 5, 6]; if first exceeds last, nothing is stored.
                    val first = tracker.firstVisiblePosition()
                    val last = tracker.lastVisiblePosition()
                    tracker.reportVisibleItems(recyclerView, tracker.firstVisiblePosition(), tracker.lastVisiblePosition(), positions)
                    // Replaces whatever reportVisibleItems left in the list with the full
                    // first..last range.
                    positions.clear()
                    (first..last).toList().let { positions.addAll(it) }
                }
            }
        }
    }
}
