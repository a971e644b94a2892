/*
 * Closes the room fragment through LiMeDelegate on any click, whatever view is passed.
 */
package app.live.ui

import android.view.View
import com.quadaria.lime_lib.LiMeDelegate

class CloseRoomClickListener2 : View.OnClickListener {
    override fun onClick(v: View?) {
        LiMeDelegate.closeRoomFragment()
    }
}
