/*
 * Dismisses the fragment's dialogs through dismissAllDialogs, then opens the SVIP page tagged
 * "ad_audience" with source 5.
 */
package app.live.ui

import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment

class AdAudienceLambda(
    private val fragment: LiMeMultiOpFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.dismissAllDialogs()
        LiMeDelegate.jumpSvipFragment(
            "ad_audience",
            0x5
        )
    }
}
