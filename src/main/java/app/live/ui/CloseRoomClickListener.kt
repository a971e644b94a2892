package app.live.ui

import android.view.View
import com.quadaria.lime_lib.LiMeDelegate

/** Click closes the room fragment. */
fun CloseRoomClickListener(): View.OnClickListener = View.OnClickListener {
    // Every click closes the room fragment; the clicked view is not checked.
    LiMeDelegate.closeRoomFragment()
}
