/*
 * Callback that chooses its effect by mode: 0 does nothing, and any other value closes the
 * fragment's dialogs and then calls jumpSvipFragment.
 */
package app.actions

import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import com.cytalix.uselib.app.TopPmFragment

internal class SvipJumpAction(
    private val fragment: TopPmFragment<*, *>,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> fragment.javaClass
            else -> {
                (fragment as LiMeVideoOpFragment).releaseDialogs()
                LiMeDelegate.jumpSvipFragment("ad_audience", 5)
            }
        }
    }
}
