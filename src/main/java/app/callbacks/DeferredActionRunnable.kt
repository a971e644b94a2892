/*
 * Runs one of three deferred jobs, chosen by actionId. Job 0 smooth-scrolls a RecyclerView to the
 * top. Job 1 selects item 2 of the main bottom menu. The else job walks the view tree of the
 * tracker's activity and registers each view that passes ViewFilter and carries text with
 * TrackingRegistry, guarded by CrashShield.
 */
package app.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.crash2.CrashShield
import com.cytalix.uilib.databinding.FragmentQFMainBinding
import com.cytalix.uilib.frag.QFMainFragment
import filter.ViewFilter
import link.ViewFinder
import tracking.TrackingRegistry
import tracking.ViewTracker
import tracking.ViewTreeUtils

class DeferredActionRunnable(
    private val target: Any,
    private val actionId: Int
) : Runnable {

    override fun run() {
        when (actionId) {
            0 -> {
                val recyclerView = target as RecyclerView
                recyclerView.smoothScrollToPosition(0)
            }

            1 -> {
                val fragment = target as QFMainFragment
                val bottomMenu = (fragment.binding as FragmentQFMainBinding).bottomMenu
                // Item index 2 is selected with the flag set to true.
                bottomMenu.selectItem(2, true)
            }

            else -> {
                val tracker = target as ViewTracker
                // The tree walk is skipped while CrashShield reports ViewTracker as already
                // failed, so a failure recorded in an earlier run stops later walks.
                if (!CrashShield.isReported(ViewTracker::class.java)) {
                    try {
                        // The activity reference is read twice, and both the root view and the
                        // activity must be non-null before any view is visited.
                        val safeTarget = ViewFinder.findRootView(tracker.activityRef.get())
                        val activity = tracker.activityRef.get()
                        if (safeTarget != null && activity != null) {
                            val children = ViewTreeUtils.collectViews(safeTarget)
                            for (view in children) {
                                // The filter runs before the text is read, so skipped views cost
                                // no text lookup.
                                if (ViewFilter.shouldSkip(view)) continue
                                // Only views with a text of 1 to 300 characters are tracked
                                val content = ViewTreeUtils.getViewText(view)
                                if (content.isEmpty() || content.length > 300) continue

                                // Each tracked view is stored with the root view and the
                                // activity's localClassName as its context.
                                val className = activity.localClassName
                                TrackingRegistry.trackView(view, safeTarget, className)
                            }
                        }
                    } catch (ignored: Exception) {
                    } catch (crash: Throwable) {
                        // Exceptions are dropped silently by the first catch, so only
                        // non-Exception throwables, such as Errors, reach this report.
                        CrashShield.report(ViewTracker::class.java, crash)
                    }
                }
            }
        }
    }
}
