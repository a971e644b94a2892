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


    // The single-host room's chat (LiMeVideoChatFragment), as the room code drives it.

    /** A message from the room's channel (LiMeVideoDelegate): shown as showMessage shows it. */
    fun onReceiveMessage(message: CustomMessage) = showMessage(message)

    /** The keyboard's height (0: closed). */
    fun onSoftInputChanged(height: Int)

    /** The space above the chat (the top bar's height). */
    fun adjustTopSpace(topH: Int)

    fun onPkStart()

    fun onPkEnd()

    fun onFollowChanged(followed: Boolean)

    fun isPopEnabled(): Boolean
}
