/*
 * Links the scroll of a ConsecutiveScrollerLayout to the video player on the same screen. The
 * scroll position is mapped to a player offset, which is sent to the fragment's video engine only
 * when it changes and the fragment is showing. Large scroll jumps also shrink the player to half
 * screen and hide the auto-play helper. The Ref holders are shared with the caller, so offsets
 * persist across callbacks.
 */
package app.callbacks

import android.view.View
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.cytalix.uilib.databinding.FragmentXqBinding
import com.cytalix.uilib.frag.XQFragment
import app.ui2.AutoPlayHelper
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class ScrollSyncListener(private val topOffset: Ref.IntRef, private val ratio: Ref.FloatRef, private val lastOffset: Ref.IntRef, private val binding: FragmentXqBinding, private val fragment: XQFragment, private val scrollRef: Ref.IntRef, private val helper: AutoPlayHelper) : ConsecutiveScrollerLayout.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollY: Int, oldScrollY: Int, scrollState: Int) {
        // A positive topOffset overrides the player's measured height as the full offset range.
        val topMax = if (topOffset.element > 0) topOffset.element else binding.videoPlayer.height
        val maxScrollY = (topMax * ratio.element).toInt()
        // Example: topMax 600 and ratio 0.5 give maxScrollY 300; scrollY 150 maps to 150 / 0.5 =
        // 300, and scrollY 300 or more clamps to 600.
        val targetOffset = when {
            scrollY <= 0 -> 0
            scrollY >= maxScrollY -> topMax
            else -> (scrollY / ratio.element).toInt()
        }
        // -2 marks that no offset has been sent yet, which forces the first update.
        if (lastOffset.element == -2 || targetOffset != lastOffset.element) {
            lastOffset.element = targetOffset
            if (fragment.userVisibleHint && !fragment.isHidden) {
                val offsetF = (targetOffset / topMax.toFloat()).coerceIn(0f, 1f)
                val engine = fragment.videoEngine
                val key = fragment.currentVideoKey
                engine.setVideoScrollStateVert(offsetF, key, binding.videoPlayer.getHeight(), 0, topMax / 2)
            }
        }
        // scrollRef moves only when the distance exceeds 60, so delta keeps growing over several
        // small scrolls until that threshold is crossed.
        val delta = scrollY - scrollRef.element
        if (abs(delta) > 60) {
            scrollRef.element = scrollY
            binding.videoPlayer.toHalfScreen(delta, 5.0f)
        }
        if (abs(delta) > 40) {
            helper.hide()
        }
    }
}
