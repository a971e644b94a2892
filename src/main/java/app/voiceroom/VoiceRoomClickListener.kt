package app.voiceroom

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import listener.AnchorActionListener

/**
 * Click on a voice-room row of the room list. kind 1: reports the holder's position (read at tap
 * time) to the list's item listener; no other kind is used.
 */
class VoiceRoomClickListener(
    private val kind: Int,
    private val listener: AnchorActionListener,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) {
            listener.onItemClick(holder.bindingAdapterPosition)
        }
    }
}
