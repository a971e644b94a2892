/*
 * Clicks open the SVIP page with source 4, held in jumpType; the clicked view is ignored.
 */
package app.live.ui

import android.view.View
import com.quadaria.lime_lib.LiMeDelegate

class SvipJumpClickListener2 : View.OnClickListener {
    private val jumpType = 0x4

    override fun onClick(v: View?) {
        LiMeDelegate.jumpSvipFragment(source = jumpType)
    }
}
