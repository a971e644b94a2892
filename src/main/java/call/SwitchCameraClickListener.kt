package call

import android.view.View
import app.rtc.session.CameraStatusHelper
import app.rtc.session.RtcHelper

/** Switches between front and back camera; ignored while the local picture is blurred. */
class SwitchCameraClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!CameraStatusHelper.isBlur) {
            RtcHelper.toggleCamera()
        }
    }
}
