/*
 * Handles a delayed message whose what field is an account id. Once that seat is not playing, it
 * clears the seat's cover image level and its volumeIds entry, and it returns true to mark the
 * message consumed.
 */
package app.lime.audience

import android.os.Handler
import android.os.Message
import app.lime.MultiBeamDelegate

class ImageLevelResetCallback(val owner: MultiMicAdapter) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        val accountId = msg.what
        // 未在播放时将封面图等级重置为0
        MultiBeamDelegate.findSeatHolder(accountId)?.let {
            if (!it.isPlaying()) {
                it.getCover().setImageLevel(0)
                owner.volumeIds.remove(accountId)
            }
        }
        return true
    }
}
