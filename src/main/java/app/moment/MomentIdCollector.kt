/*
 * Walks the given IDs in order inside a suspend function, running each adapter lookup on
 * Dispatchers.Main and the rest on the caller's dispatcher. Each non-null entry feeds two outputs:
 * a list of non-top moment IDs, handed to markMomentsRead only when tabType is 1, and one
 * show_private_post event per paid moment.
 */
package app.moment

import app.analytics.EventTracker2
import com.dradabex.moment_lib.frag.MomentInnerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Looks up each moment on the main thread, collects the IDs of non-top moments
 * and tracks exposure of private posts.
 */
class MomentIdCollector(
    private val momentIds: List<Int>,
    private val fragment: MomentInnerFragment
) {

    suspend fun collect() {
        val readIds = mutableListOf<Int>()

        momentIds.forEach { id ->
            val entity = withContext(Dispatchers.Main) {
                fragment.momentAdapter.getMomentAt(id)
            }

            // A null lookup skips the ID, so it is neither collected nor tracked.
            if (entity != null) {
                // Only non-top moments are collected
                if (!entity.isTop) {
                    readIds.add(entity.momentId)
                }

                // Track private post exposure
                if (entity.isPaidMoment) {
                    // The tracked type is the enum's value field: UNLOCKED for unlocked paid
                    // moments, LOCKED otherwise.
                    val eventType = if (entity.paidMomentUnlocked) {
                        EventTracker2.LockState.UNLOCKED
                    } else {
                        EventTracker2.LockState.LOCKED
                    }
                    val anchorId = entity.accountId
                    val momentId = entity.momentId
                    val tabName = fragment.tabName()
                    EventTracker2.trackEvent("show_private_post", JSONObject().apply {
                        put("anchor_id", anchorId)
                        put("type", eventType.value)
                        put("moment_id", momentId)
                        put("tab", tabName)
                        put("from", "moment_list")
                    })
                }
            }
        }

        // The list is built on every tab but used only here, and it is passed even when empty.
        if (fragment.tabType == 1) {
            fragment.markMomentsRead(readIds)
        }
    }
}
