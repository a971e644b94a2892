/*
 * Turns a tap on a received audio message into one adapter.playAudio call for the item position
 * given at construction.
 */
package app.chat.message

import android.graphics.drawable.AnimationDrawable
import android.view.View
import app.conversation.RoomMessage
import com.cytalix.imlib.databinding.ItemMessageAwayBinding

class AudioPlayClickListener2(
    val message: RoomMessage,
    val adapter: MessageAdapter,
    val position: Int,
    val childBinding: ItemMessageAwayBinding
) : View.OnClickListener {
    override fun onClick(view: View?) {

        // A non-empty fileUrl is played; a null or empty one falls back to fileLocalPath.
        if (!message.fileUrl.isNullOrEmpty()) {
            // The icon's background must be an AnimationDrawable or the cast throws; the last
            // argument is true only while audioPlayed is 0.
            adapter.playAudio(
                position,
                message.fileUrl,
                childBinding.ivAudioPlayAway.background as AnimationDrawable,
                message.audioPlayed == 0
            )
        } else {
            adapter.playAudio(
                position,
                message.fileLocalPath,
                childBinding.ivAudioPlayAway.background as AnimationDrawable,
                message.audioPlayed == 0
            )
        }
    }
}
