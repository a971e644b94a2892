package app.chat.message

import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import player.VideoPlayState

/**
 * Keeps VideoPlayState on the video of this holder: its list position while it plays (-1 once it
 * ends), and a fresh count when its start icon is tapped.
 */
class HolderVideoCallback(private val holder: RecyclerView.ViewHolder) : GSYSampleCallBack() {

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
        VideoPlayState.counter = 0
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        VideoPlayState.playingPosition = holder.bindingAdapterPosition
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        VideoPlayState.playingPosition = -1
    }
}
