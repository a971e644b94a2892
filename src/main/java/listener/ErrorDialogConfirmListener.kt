package listener

import android.view.View
import com.quadaria.lime_lib.LiMeDelegate

/**
 * Confirm button of the "could not enter the room" dialog: the room is closed.
 */
class ErrorDialogConfirmListener : View.OnClickListener {
    override fun onClick(v: View?) {
        LiMeDelegate.closeRoomFragment()
    }
}
