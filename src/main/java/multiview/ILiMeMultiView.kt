/*
 * Lists what the seat screen must provide: getters for its coroutine scope, room data, seat list,
 * seat adapter and on-mic anchors. It also takes callbacks for seat and room changes, user entry,
 * boss banning, normal or small mode, and switching between audience and broadcast.
 */
package multiview

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchorMicTimeUpdateMsg
import com.cytalix.uselib.bianjava.multi.LiMeMultiBoss
import com.cytalix.uselib.bianjava.multi.LiMeMultiData
import com.cytalix.uselib.bianjava.multi.MultiPlayerChatRoomGoal
import gift.GiftModel
import seat.MultiSeatAdapter

/**
 * The seat screen of the multi-beam room (LiMeMultiFragment), as LiMeMultiManager drives it.
 */
interface ILiMeMultiView {
    fun getOwner(): LifecycleCoroutineScope
    fun showBecomeSVipDialog()
    fun onShowGift(giftModel: GiftModel)
    /**
     * Returns LiMeMultiData that cannot be null, while onBackgroundChanged, setAnchorSeat and
     * setBossSeat all accept null.
     */
    fun requireMultiData(): LiMeMultiData
    fun getRecyclerRoom(): RecyclerView
    fun onBackgroundChanged(data: LiMeMultiData?)
    fun setAnchorSeat(anchor: LiMeMultiAnchor?)
    fun onAnchorMicTimeUpdate(msg: LiMeMultiAnchorMicTimeUpdateMsg)
    fun setBossSeat(boss: LiMeMultiBoss?)
    fun onUserEnter(user: PP_PersonData)
    fun joinRoom(multiData: LiMeMultiData)
    fun putBossBanned(banned: Boolean)
    /**
     * Can return null, so callers must handle having no list as well as an empty one.
     */
    fun getOnMicAnchors(): ArrayList<LiMeMultiAnchor>?
    fun onRoomGoalReached(goal: MultiPlayerChatRoomGoal?)
    fun getAdapter(): MultiSeatAdapter?
    fun onNormalMode()
    fun onSmallMode()
    fun onBossWindowClick()
    fun setAudience()
    fun setBroadcast()
}
