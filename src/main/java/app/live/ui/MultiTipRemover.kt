package app.live.ui

import android.view.ViewGroup
import com.quadaria.lime_lib.frag.LiMeMultiFragment
import com.quadaria.lime_lib.widget.tip.LiMeMultiTipBossView

/**
 * Removes the tip view from its container while the fragment is visible.
 */
internal class MultiTipRemover(
    private val fragment: LiMeMultiFragment,
    private val container: ViewGroup,
    private val tipView: LiMeMultiTipBossView
) : () -> Unit {
    override fun invoke() {
        // When the fragment is not visible nothing happens and the tip stays in the container.
        if (fragment.isSupportVisible) {
            // The fragment's reference is cleared before the view is detached, so it never points
            // at a removed tip.
            fragment.tipView = null
            container.removeView(tipView)
            fragment.showPrivateTip()
        }
    }
}
