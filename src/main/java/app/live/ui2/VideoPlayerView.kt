package app.live.ui2

import com.cytalix.uselib.bianjava.multi.MultiPlayerChatRoomGoal
import org.json.JSONException
import androidx.recyclerview.widget.RecyclerView
import com.cytalix.uselib.bianjava.video.LiMeVideoData
import gift.GiftComboEvent

interface VideoPlayerView : VideoView2 {
    @Throws(JSONException::class)
    fun applyJson(index: Int)

    fun setIndex(index: Int)

    fun onBack()

    fun setPlaying(playing: Boolean)

    fun setAdapter(adapter: RecyclerView.Adapter<*>)

    fun showGoal(success: MultiPlayerChatRoomGoal?)


    /** Joining failed (the join call's data carries a negative joinRoomErrorCode). */
    fun onJoinRoomFailed(hostAccountId: Int)

    fun onJoinRoomSuccess(videoData: LiMeVideoData)

    /** A gift received over RTM, for the combo banner. */
    fun onReceiveGiftCombo(event: GiftComboEvent)

    /** Room info pushed over RTM. */
    fun onRoomInfoUpdate(videoData: LiMeVideoData, update: Boolean)

    fun onPkRemoteAudioMuteChange(isMute: Boolean)
}
