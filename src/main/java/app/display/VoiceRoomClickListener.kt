package app.display

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VideoListAdapter

/**
 * A video card's click: kind 2 is VideoListAdapter's card, [holder] its row; it opens the video
 * list at the row's current position (none while the row is unbound).
 */
class VoiceRoomClickListener(
    private val kind: Int,
    private val adapter: Any,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        (adapter as VideoListAdapter).clickListener.openVideoList(position)
    }
}
