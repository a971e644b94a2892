/*
 * Runs on every scroll state change, not only when scrolling stops, so the combo ends as soon as
 * dragging begins.
 */
package app.call

import androidx.recyclerview.widget.RecyclerView
import com.cytalix.agoralib.databinding.FragmentDlOpBinding
import com.cytalix.agoralib.frag.DLopFragment

// Scroll state listener: ends the combo on scroll, reports exposure and shows a deferred guide when idle
class ChatScrollStateListener(private val fragment: DLopFragment) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            (fragment.binding as FragmentDlOpBinding).comboView.endCombo(false)
            // State 0 is RecyclerView.SCROLL_STATE_IDLE.
            if (newState == 0) {
                fragment.reportVisibleGifts()
                val deferredGuideIds = fragment.deferredGuideIds
                if (!deferredGuideIds.isEmpty()) {
                    try {
                        // Only the first id in the set's iteration order is checked per idle
                        // event, and any exception from the lookup or the check is swallowed.
                        val giftId = deferredGuideIds.iterator().next()
                        fragment.checkComboGuide(giftId)
                    } catch (e: Exception) {
                    }
                }
            }
        }
}
