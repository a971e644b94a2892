package app.live.ui2

import androidx.recyclerview.widget.RecyclerView
import app.lime.audience.AnchorAdapter
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchorMicTimeUpdateMsg
import com.cytalix.uselib.bianjava.multi.LiMeMultiBoss
import com.cytalix.uselib.bianjava.multi.LiMeMultiData
import com.cytalix.uselib.bianjava.multi.MultiPlayerChatRoomGoal

interface MultiListView : MultiPlayerView {
    fun hideAll()
    fun showPerson(person: PP_PersonData)
    val recyclerView: RecyclerView

    fun setRefreshing(refreshing: Boolean)

    fun dismiss()

    /**
     * Accepts null, unlike setMultiData inherited from MultiPlayerView.
     */
    fun updateMultiData(multiData: LiMeMultiData?)

    fun showAnchorDetail(anchor: LiMeMultiAnchor?)

    fun setAdapter(adapter: RecyclerView.Adapter<*>)

    fun showBoss(boss: LiMeMultiBoss?)

    fun showGoal(success: MultiPlayerChatRoomGoal?)

    /**
     * Unlike most updates here, the mic-time message is non-null.
     */
    fun updateMicTime(msg: LiMeMultiAnchorMicTimeUpdateMsg)

    val presenter: AnchorAdapter?
    val items: ArrayList<*>?

    /** This user, the boss, was taken off the mic; nothing to do unless the view shows it. */
    fun onSelfOffMic() {}

    /** An anchor went on or off the mic, or ran out of mic time (seat number and account id). */
    fun updateMicTimeAnchor(anchor: com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor?) {}

    /** The room's goal was reached. */
    fun onGoalDone(goal: com.cytalix.uselib.bianjava.multi.MultiPlayerChatRoomGoal?) {}
}
