package app.live.ui2

import com.cytalix.uselib.bianjava.multi.MultiPlayerChatRoomGoal
import org.json.JSONException
import selection.SelectionListener

interface VideoPlayerView : VideoView2 {
    @Throws(JSONException::class)
    fun applyJson(index: Int)

    fun setIndex(index: Int)

    fun onBack()

    fun setPlaying(playing: Boolean)

    fun setAdapter(adapter: SelectionListener)

    fun showGoal(success: MultiPlayerChatRoomGoal?)

}
