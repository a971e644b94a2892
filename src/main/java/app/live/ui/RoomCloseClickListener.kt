/*
 * Any click, whatever the view, closes the room fragment through LiMeDelegate.
 */
package app.live.ui

import android.view.View
import com.quadaria.lime_lib.LiMeDelegate

class RoomCloseClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        LiMeDelegate.closeRoomFragment()
    }
}
