/*
 * Plays the audio of a message from the sender's own row when it is tapped. The adapter's
 * playAudio gets the row position, the remote URL or else the local file path, and the play icon's
 * AnimationDrawable background.
 */
package app.chat.message

import android.graphics.drawable.AnimationDrawable
import android.view.View
import app.conversation.RoomMessage
import com.cytalix.imlib.databinding.ItemMessageSelfBinding

/**
 * 音频播放点击监听器
 * 处理音频消息的播放点击事件
 */
class AudioPlayClickListener(
    val message: RoomMessage,
    val owner: MessageAdapter,
    val position: Int,
    val childBinding: ItemMessageSelfBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The remote fileUrl is preferred. A null or empty URL falls back to fileLocalPath. The
        // cast needs the icon's background to be an AnimationDrawable, or it throws
        // ClassCastException.
        if (!message.fileUrl.isNullOrEmpty()) {
            owner.playAudio(
                position,
                message.fileUrl,
                childBinding.ivAudioPlaySelf.background as AnimationDrawable,
                false
            )
        } else {
            owner.playAudio(
                position,
                message.fileLocalPath,
                childBinding.ivAudioPlaySelf.background as AnimationDrawable,
                false
            )
        }
    }
}
