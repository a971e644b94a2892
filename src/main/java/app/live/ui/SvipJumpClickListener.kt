package app.live.ui

import android.view.View
import com.quadaria.lime_lib.LiMeDelegate

/** Click opens the SVIP page with jump type 4. */
fun SvipJumpClickListener(): View.OnClickListener = View.OnClickListener {
    val jumpType: Int = 4
    // Every click passes the same fixed jump type.
    LiMeDelegate.jumpSvipFragment(source = jumpType)
}
