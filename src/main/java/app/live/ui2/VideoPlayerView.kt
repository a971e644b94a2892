package app.live.ui2

import com.cytalix.uselib.bianjava.multi.MultiPlayerChatRoomGoal
import org.json.JSONException
import androidx.recyclerview.widget.RecyclerView

interface VideoPlayerView : VideoView2 {
    @Throws(JSONException::class)
    fun applyJson(index: Int)

    fun setIndex(index: Int)

    fun onBack()

    fun setPlaying(playing: Boolean)

    fun setAdapter(adapter: RecyclerView.Adapter<*>)

    fun showGoal(success: MultiPlayerChatRoomGoal?)

}
