/*
 * Click listener that closes the room fragment through LiMeDelegate, whichever view was clicked.
 */
package app.live.ui

import android.view.View
import com.quadaria.lime_lib.LiMeDelegate

/** 关闭房间按钮点击监听器 */
class CloseRoomButtonListener : View.OnClickListener {
    override fun onClick(v: View?) {
        LiMeDelegate.closeRoomFragment()
    }
}
