package app.live.ui2

import com.cytalix.uselib.bianjava.CustomMessage

interface VideoChatView : VideoView2 {
    fun showMessage(message: CustomMessage)

    /**
     * Declared here and on VideoRoomView separately, not on VideoView2.
     */
    fun setControlsVisible(visible: Boolean)

    fun onVideoStart()

    fun onVideoEnd()

}
