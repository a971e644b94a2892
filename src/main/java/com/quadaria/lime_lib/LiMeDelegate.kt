/*
 * Keeps one shared live-room session as a process-wide singleton: the room list, the current room,
 * and the living, minimized and picture-in-picture flags. startBuild must run first. It stores the
 * view and wires a vertical pager whose adapter positions start near Int.MAX_VALUE / 2, so paging
 * can wrap both ways; the room index is always position % list size. Paging, server events
 * (destroy, resume, join, host taken, host edits) and navigation all update liMeList and
 * currLiMeData in place. A single pending slot holds a room to remove after the next page switch.
 * Minimize, close and open requests go out as event-bus messages, and release() tears the session
 * down.
 */
package com.quadaria.lime_lib

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.LogUtils
import app.lime.audience.BannerAdapter
import app.analytics.EventTracker2
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import common.AccountManager
import com.quadaria.lime_lib.frag.LiMeFragment
import com.quadaria.lime_lib.widget.vp_rc.ViewPagerLayoutManager
import com.cytalix.agoralib.frag.DLFragment
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uilib.dialog.SVipSubscriptionDialog
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import com.cytalix.uselib.bianjava.MessageChatEnterParams
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.multi.GameConfigEntity
import com.cytalix.uselib.bianjava.multi.LiMeMultiData
import com.cytalix.uselib.bianjava.multi.LiMeMultiPerfectMatchData
import com.cytalix.uselib.bianjava.video.LiMeMember
import com.cytalix.uselib.bianjava.video.LiMeVideoDestroyData
import app.dialog.DialogStack
import event.bus.EventBusHelper
import event.bus.EventMessage
import jm.Tips
import app.lime.JsonEventSender
import app.lime.LiMeEventReceiver
import app.lime.LiMeVideoDelegate
import app.lime.MultiBeamDelegate
import app.lime.PkManager
import app.live.ui2.MultiPlayerFragmentView
import logging.Logger
import pager.PageChangeListener
import person.ChatFragmentFactory
import app.rtm.LoginCallback
import app.rtm.RtmManager
import app.rtm.RtmManager2
import app.actions.UserSession
import app.download.ToastUtil
import app.ui.setVisible
import androidx.lifecycle.viewModelScope

@SuppressLint("StaticFieldLeak")
object LiMeDelegate {
    /**
     * Used only as the log prefix in the pager listener's messages.
     */
    private const val cName = "onPagerChangeListener"

    /**
     * Multi rooms take 2/5 of the screen width, other rooms 120/375 of it. With a 1080 px screen
     * that gives 432 for multi and 345 otherwise (1080 / 375 × 120 = 345.6, truncated by toInt).
     */
    val MINIMIZE_WINDOW_WIDTH: Int
        get() {
            return when (currLiMeData?.isMulti()) {
                true -> {
                    (AccountManager.screenWidth() / 5.0f * 2).toInt()
                }
                else -> {
                    (AccountManager.screenWidth() / 375.0f * 120).toInt()
                }
            }
        }

    /**
     * Height is derived from the width above. Continuing the 1080 px example: multi gives 432 /
     * 375 × 395 = 455, and other rooms give 345 / 5 × 8 = 552.
     */
    val MINIMIZE_WINDOW_HEIGHT: Int
        get() {
            return when (currLiMeData?.isMulti()) {
                true -> {
                    (MINIMIZE_WINDOW_WIDTH / 375.0f * 395).toInt()
                }
                else -> {
                    (MINIMIZE_WINDOW_WIDTH / 5.0f * 8).toInt()
                }
            }
        }

    /**
     * 跳转到聊天窗口
     */
    fun jumpChatFragment(personData: PP_PersonData, from: String = "") {
        // Setting the flag before onMinimize makes it minimize even when the "app_show_mini"
        // preference is off; onMinimize clears the flag again.
        isShouldExcludeCloseRoom = true
        onMinimize()
        val params = MessageChatEnterParams(personData, 0,
            true,from,
            false, false)
        val chatFra = MessageChatFragment().apply {
            val b = Bundle()
            b.putSerializable("COMMON_PARAMS", params)
            arguments = b
        }
        liMeView?.supportActivity?.startRootFragment(chatFra)
    }

    /**
     * 跳转到个人详情
     */
    fun jumpPersonDetail(personData: PP_PersonData, type: Int = 0) {
        isShouldExcludeCloseRoom = true
        onMinimize()
        liMeView?.supportActivity?.let {
            it.startRootFragment(
                ChatFragmentFactory.newPersonDetailFragment(personData, type,
                    true, if (currLiMeData?.isMulti() == true) "multi-beam" else "live")
            )
        }
    }

    /**
     * Needs at least two rooms; with zero or one it returns false and nothing moves. The current
     * room goes into the delayed-delete slot, because passing the current room always forces the
     * delayed path. It is then removed once onPageSelected has switched to the next room.
     */
    fun jumpNextRoom(): Boolean {
        if (liMeList.size > 0 && liMeList.size != 1) {
            liMeView?.scrollView?.smoothScrollToPosition(currLiMePos + 1)
            deleteLiMeWidthDelay(currLiMeData, true)
            return true
        }
        return false
    }

    /**
     * 跳转到充值会员
     */
    fun jumpSvipFragment(from: String = "", source: Int) {
        // A blank source falls back to a label chosen by room type.
        val bFrom = from.ifBlank {
            if (currLiMeData?.isMulti() == true) "multi-beam" else "live"
        }
        EventTracker2.trackEnterSvipPurchase(bFrom, "half")
        liMeView?.supportActivity?.let {
            // The dialog is built through its (Activity, Int) constructor by reflection.
            // getConstructor throws NoSuchMethodException if that signature is absent.
            val dialog = SVipSubscriptionDialog::class.java
                .getConstructor(Activity::class.java, Int::class.java)
                .newInstance(it, source) as Dialog
            dialog.show()
        }
    }

    /**
     * 切换房间
     */
    private fun switchRoom(currLiMeData: LiMeMultiPlayerData?) {
        // The room's dialog stack is released and PK state reset before the new room is assigned,
        // so nothing from the previous room stays up. The parameter shadows the property, hence
        // the explicit this.
        DialogStack.DialogStackRegistry.release("LiMe")
        PkManager.resetPk()
        isFirstSwitch = false
        this.currLiMeData = currLiMeData
        currLiMeData?.let { liMeView?.showPlayer(it) }
    }

    /**
     * 关闭窗口
     */
    fun closeRoomFragment(canShowServerErr: Boolean = true) {
        // Clears isMinimize and isLiving and notifies listeners. The error event is posted only
        // when canShowServerErr is true, which is the default.
        EventBusHelper.post(EventMessage("EVENT_REMOVE_WINDOW_FRAGMENT"))
        EventBusHelper.post(EventMessage("EVENT_CHECK_AND_EXIT_PIP"))
        isMinimize = false
        isLiving = false
        notifyMinimizeChange("closeRoomFragment")
        if (canShowServerErr) EventBusHelper.post(EventMessage("EVENT_ERROR_LIME_ROOM"))
    }

    /**
     * 重置静态属性
     */
    private fun resetLocalVar() {
        isMinimize = false
        isFirstSwitch = false
        isLiving = false
        isInitUiSuccess = false
    }


    /**
     * A virtual adapter position (around 1073741823), not a list index; the room index is
     * currLiMePos % liMeList.size.
     */
    private var currLiMePos = 0
    private var liMeAdapter: BannerAdapter? = null
    private var liMeView: MultiPlayerFragmentView? = null
    var from = ""
    var isLiving = false

    /** isLiving in the call form the home screen uses: a live room is open. */
    @JvmName("isLivingNow")
    fun isLiving(): Boolean = isLiving
    var isFirstSwitch = false
    var isInitUiSuccess = false

    /**
     * Set by liMeVideoDestroy when the shown room is destroyed; cleared by startBuild and
     * liMeVideoJoinRoom. Read through the functions of the same name.
     */
    private var currentVideoRoomDestroyed = false
    private var needJoinRoomByReopen= false

    //当前显示的房间
    var currLiMeData: LiMeMultiPlayerData? = null

    /** currLiMeData in the function form the gift wall's live checks call it by. */
    @JvmName("getCurrLiMeDataValue")
    fun getCurrLiMeData(): LiMeMultiPlayerData? = currLiMeData
    /**
     * Holds no two rooms that isSameLiMe considers equal when added through checkAndAddLiMeData.
     * refreshLiMeList drops game rooms.
     */
    val liMeList = ArrayList<LiMeMultiPlayerData>()
    /**
     * 启动LiMe Banner
     */
    fun startBuild(limeView: MultiPlayerFragmentView) {
        // The view must be stored first: buildView and scrollToLiMe do nothing while liMeView is
        // null. buildView also has to run before buildLiMePage so the adapter exists for
        // submitList.
        liMeView = limeView
        (limeView as? lime.LiMeRoomView)?.bindRoomViews()
        isLiving = true
        isFirstSwitch = true
        currentVideoRoomDestroyed = false
        needJoinRoomByReopen = false
        LiMeEventReceiver.handler.bindViewModel(limeView.viewModel)
        buildView()
        buildLiMePage(currLiMeData)

        // RTM coroutines are tied to the view model's scope. The client listener is added only if
        // absent, so repeated startBuild calls do not register it twice.
        RtmManager2.scope = limeView.viewModel.viewModelScope
        RtmManager2.client = RtmManager.getOrCreateClient()

        val listener = RtmManager2.clientListener
        val listeners = RtmManager.listeners
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }

        // 确保登录状态
        if (!UserSession.isLogin) {
            // Logs in only when the session is not already logged in.
            RtmManager2.client?.login(
                null,
                UserSession.accountId().toString(),
                LoginCallback()
            )
        }
    }

    fun changeInitUiSuccess() {
        isInitUiSuccess = true;
        liMeView?.onPlayerReady();
    }

    fun notifyMsgUiInitial() {
        liMeView?.hide2()
    }

    /**
     * The pager's layout manager reports page changes to onPagerChangeListener, which drives room
     * switching.
     */
    private fun buildView() {
        liMeView?.scrollView?.let { rc ->
            val layoutManager = object : ViewPagerLayoutManager(rc.context) {}
            rc.layoutManager = layoutManager.apply {
                 onViewPagerListener = onPagerChangeListener
            }
            liMeAdapter = BannerAdapter(rc.context)
            rc.adapter = liMeAdapter
        }
    }

    private fun buildLiMePage(request: LiMeMultiPlayerData?) {
        // Uses the requested room, else the first listed room, else null. The tracker still
        // receives the raw request, even when it is null.
        var data = if (request != null) {
            request
        } else {
            if (liMeList.size > 0) liMeList[0] else null
        }
        EventTracker2.roomData = request
        // The room is added before scrolling so that scrollToLiMe can find it.
        checkAndAddLiMeData(data)
        scrollToLiMe(data)
        data?.let { switchRoom(it) }
    }

    private fun scrollToLiMe(data: LiMeMultiPlayerData?) {
        liMeView?.let {
            // setPage receives the list size even when no room is given or the list is empty.
            it.setPage(liMeList.size)
            if (data == null) return
            Logger.log("跳转到指定房间 scrollToLiMe id = $data")
            if (liMeList.isEmpty()) return
            liMeAdapter?.submitList(liMeList)
            // 从中间位置开始，前后都能循环滚动
            val startPos = Int.MAX_VALUE shr 1
            val endPos = startPos + liMeList.size
            for (position in startPos..endPos) {
                val index = position % liMeList.size
                if (isSameLiMe(liMeList[index], data)) {
                    currLiMePos = position
                    LogUtils.d(index, "找到的下标  ")
                    // Makes the next onPageRelease skip showing the cover once, because this jump
                    // is programmatic.
                    onPagerChangeListener.isScrollToChange = false
                    (it.scrollView.layoutManager as ViewPagerLayoutManager?)?.scrollToPositionWithOffset(
                            position,
                            0);
                    break
                }
            }
        }
    }

    //判断是否是相同的房间
    fun isSameLiMe(
        currLiMeData: LiMeMultiPlayerData?,
        data:LiMeMultiPlayerData?,
    ):Boolean {
        // Only the first argument's type decides the rule. Multi rooms match on voice room id
        // only; other rooms match on Agora room id or host account id. Ids are compared with ==,
        // so two null ids count as equal.
        if ((currLiMeData == null) || (data == null)) {
            return false
        }
        if (currLiMeData.isMulti() && (currLiMeData?.voiceChatRoom?.roomId == data.voiceChatRoom?.roomId)) {
            return true
        }
        if (currLiMeData.isMulti()) {
            return false
        }
        if ((currLiMeData?.videoChatRoom?.agoraRoomId == data.videoChatRoom?.agoraRoomId)
            || (currLiMeData?.videoChatRoom?.hostAccountId == data.videoChatRoom?.hostAccountId)) {
            return true
        }
        return false
    }

    /**
     * 替换LiMe列表
     */
    fun refreshLiMeList(list: List<LiMeMultiPlayerData>?) {
        // A null list keeps the current list but still re-scrolls. Game rooms are filtered with
        // removeIf on API 24 and later, and with Kotlin's removeAll below that.
        if (list != null) {
            liMeList.run {
                clear()
                addAll(list)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    removeIf { it.isGame() }
                } else {
                    removeAll { it.isGame() }
                }
            }
        }
        // Re-scrolls so the pager stays on the current room after the list changes.
        scrollToLiMe(currLiMeData)
    }

    /**
     * 添加LiMe
     */
    fun addLiMe(data: LiMeMultiPlayerData?) {
        Logger.log("addLiMe  $data")
        if (data != null) {
            checkAndAddLiMeData(data)
            scrollToLiMe(currLiMeData)
        }
    }

    /**
     * Replaces the matching entry, refreshes the player and makes the destroyed room current. The
     * delete is then always delayed, since that room is current. While minimized outside
     * picture-in-picture, the room is closed and a toast is shown.
     */
    fun liMeMultiDestroy(data: LiMeMultiData?){
        Logger.log("liMeMultiDestroy  $data")
        data?.let {
            replaceLiMe(LiMeMultiPlayerData(it))
            liMeView?.updatePlayer(LiMeMultiPlayerData(it))
            currLiMeData = LiMeMultiPlayerData(it)
            deleteLiMeWidthDelay(currLiMeData)
            if (isMinimize && !isInPip) {
                EventBusHelper.post(EventMessage("EVENT_CLOSE_LIME"))
                ToastUtil.show(Tips.room_close)
            }
        }
    }

    /**
     * Acts only when the current room's host id equals the event's anchor id. It writes status 3
     * into the current room, refreshes its list entry and player, and queues it for delayed
     * deletion.
     */
    fun liMeVideoHostIsTaken(data: LiMeMultiPerfectMatchData?){
        Logger.log("liMeVideoHostIsTaken  $data")
        val needUpdate  = (currLiMeData?.videoChatRoom?.hostAccountId == data?.anchorId);
        if(needUpdate) {
            currLiMeData?.videoChatRoom?.roomStatus = 3
            replaceLiMe(currLiMeData)
            currLiMeData?.let{it1->
                liMeView?.updatePlayer(it1)
            }
            deleteLiMeWidthDelay(currLiMeData)
        }
    }

    /**
     * The destroyed entry is replaced in place by the new room. The remaining steps run only when
     * the destroyed room is the one being shown.
     */
    fun liMeVideoDestroy(data: LiMeVideoDestroyData?){
        Logger.log("liMeDestroy  $data")
        data?.let {
            replaceLiMe(LiMeMultiPlayerData(it.destroyedRoom), LiMeMultiPlayerData(it.newRoom))
            if (isSameLiMe(currLiMeData,LiMeMultiPlayerData(it.destroyedRoom))) {
                currentVideoRoomDestroyed=true
                // A reopen join is required only for premium rooms, and false when there is no
                // current video room.
                needJoinRoomByReopen=currLiMeData?.videoChatRoom?.isPremiumRoom() ?: false
                liMeView?.updatePlayer(LiMeMultiPlayerData(it.newRoom))
                currLiMeData = LiMeMultiPlayerData(it.newRoom)
                deleteLiMeWidthDelay(currLiMeData)
                if (isMinimize && !isInPip) {
                    EventBusHelper.post(EventMessage("EVENT_CLOSE_LIME"))
                    ToastUtil.show(Tips.room_close)
                }
            }
        }
    }

    /**
     * The parameter shadows the property, so the property is reached as LiMeDelegate.currLiMeData.
     */
    fun  liMeVideoResume(currLiMeData: LiMeMultiPlayerData?){
        Logger.log("liMeVideoResume  $currLiMeData")
        if (currLiMeData != null) {
            if (isSameLiMe(LiMeDelegate.currLiMeData,currLiMeData)) {
                // Carries a granted premium entry ticket and the game config from the shown room
                // onto the incoming data, so a resume does not drop them.
                LiMeDelegate.currLiMeData?.let { currLiMeData_ -> if (currLiMeData_.videoChatRoom?.premiumHasEntryTicket == true) currLiMeData.videoChatRoom?.premiumHasEntryTicket = true }
                LiMeDelegate.currLiMeData?.let { currLiMeData_ -> currLiMeData_.videoChatRoom?.gameConfig }?.let { gameConfigEntity: GameConfigEntity -> currLiMeData.videoChatRoom?.gameConfig = gameConfigEntity }
                replaceLiMe(currLiMeData)
                LiMeDelegate.currLiMeData= currLiMeData
                liMeView?.updatePlayer(currLiMeData)
                // Clears any pending delayed delete, so the resumed room is not removed at the
                // next page switch.
                cancelDelayDeleteLiMe()
            }
        }
    }

    /**
     * The destroy flags are cleared even when the data is null.
     */
    fun  liMeVideoJoinRoom(currLiMeData: LiMeMultiPlayerData?){
        LogUtils.d("liMeJoinRoom  ", currLiMeData?.videoChatRoom?.videoChatRoomMembers?.getOrNull(0)?.toString())
        currentVideoRoomDestroyed = false
        needJoinRoomByReopen = false
        if (currLiMeData != null) currLiMeData.videoChatRoom?.let {
            // Records the signed-in user's own member entry. isMysteriousMan reads it.
            this.liveMyDate = currLiMeData.videoChatRoom?.videoChatRoomMembers
                ?.find { m -> m.accountId == UserSession.accountId() }
            if (isSameLiMe(LiMeDelegate.currLiMeData,currLiMeData)) {
                // A live room goes through the resume path, which also cancels a pending delete. A
                // room that is not live is stored and queued for delayed deletion.
                if(it.isLiving()){
                    liMeVideoResume(currLiMeData);
                }else{
                    replaceLiMe(currLiMeData)
                    LiMeDelegate.currLiMeData= currLiMeData
                    liMeView?.updatePlayer(currLiMeData)
                    deleteLiMeWidthDelay(LiMeDelegate.currLiMeData)
                }
            }
        }

    }

    /**
     * Returns the room's list index, appending it if absent. Returns -1 for null.
     */
    private fun checkAndAddLiMeData(data: LiMeMultiPlayerData?): Int {
        if(data == null) return -1
        val index = getLiMeIndex(data)
        if (index < 0) {
            liMeList.add(data)
            return liMeList.size -1
        }
        return index
    }

    private fun replaceLiMe(new: LiMeMultiPlayerData?) {
        replaceLiMe(new,new)
    }

    /**
     * Finds the entry matching old and overwrites it with new. It does nothing when new is null or
     * old is not listed.
     */
    private fun replaceLiMe(old: LiMeMultiPlayerData?,new: LiMeMultiPlayerData?) {
        new?.run {
            val index = getLiMeIndex(old)
            if (index != -1) liMeList[index] = this
        }
    }

    private fun getLiMeIndex(data: LiMeMultiPlayerData?): Int {
        liMeList.forEachIndexed { index, item ->
            if (isSameLiMe(data,item)) {
                return index
            }
        }
        return -1
    }

    /**
     * Uses the same scan as scrollToLiMe but returns the virtual position instead of scrolling.
     */
    private fun getLiMeScrollIndex(data: LiMeMultiPlayerData?): Int {
        if(data == null) return -1
        val startPos = Int.MAX_VALUE shr 1
        val endPos = startPos + liMeList.size
        for (position in startPos..endPos) {
            val index = position % liMeList.size
            if(isSameLiMe(liMeList[index], data)) {
                return position
            }
        }
        return -1
    }

    /**
     * A delete request for the current room is always delayed. An immediate delete removes the
     * entry and re-scrolls to the current room.
     */
    fun deleteLiMeWidthDelay(liMeData: LiMeMultiPlayerData?, delay: Boolean = true) {
        Logger.log("deleteLiMeWidthDelay  liMeData = $liMeData   delay = $delay")
        if (liMeData == null) return
        val currLiMeDelay =
            if(isSameLiMe(currLiMeData, liMeData)) true else delay
        val index = getLiMeIndex(liMeData)
        if (!currLiMeDelay) {
            if (index != -1) {
                liMeList.removeAt(index)
                scrollToLiMe(currLiMeData)
            }
        } else if (liMeList.size != 1 || !isSameLiMe(liMeList[0],liMeData)) {
                delayDeleteLiMe = liMeData
        }
    }

    // 等待延迟删除的房间
    private var delayDeleteLiMe: LiMeMultiPlayerData? = null

    private fun cancelDelayDeleteLiMe() {
        delayDeleteLiMe = null
    }

    /**
     * While minimized or in picture-in-picture the pending room is kept. Otherwise it is removed
     * at once; this runs after switchRoom, so the pending room is no longer current.
     */
    private fun doDelayDeleteLiMe() {
        if (isInPip || isMinimize) return
        deleteLiMeWidthDelay(delayDeleteLiMe, false)
        delayDeleteLiMe = null
    }


    /**
     * Reports true only for a premium current room whose own member entry is marked; otherwise
     * false.
     */
    var isMysteriousMan = false
        get() {
            if (currLiMeData != null && currLiMeData?.videoChatRoom?.isPremiumRoom() == true) {
                return liveMyDate?.isMysteriousMan ?: false
            }
            return false
        }
    var liveMyDate: LiMeMember? = null

    /**
     * The "LiMe" key is the same one released in switchRoom and release.
     */
    fun getDialogManager() = DialogStack.DialogStackRegistry.getOrCreate("LiMe")
    @get:JvmName("dialogManagerProperty")
    val dialogManager: DialogStack get() = getDialogManager()

    /**
     * Both flags block doDelayDeleteLiMe, and together they decide whether a destroyed room posts
     * a close event and a toast.
     */
    var isMinimize = false
    var isInPip = false

    /** The flags' setters in the call form the room screen uses. */
    @JvmName("setInPipValue")
    fun setInPip(inPip: Boolean) {
        isInPip = inPip
    }

    @JvmName("setInitUiSuccessValue")
    fun setInitUiSuccess(success: Boolean) {
        isInitUiSuccess = success
    }

    @JvmName("setFromValue")
    fun setFrom(from: String) {
        this.from = from
    }

    /** 跳转其他页面时，最小化不关闭房间 */
    var isShouldExcludeCloseRoom = false

    /**
     * 当前滚动到的页面
     */
    private var currScrollPage: View? = null
    /**
     * Built from the selected page's cover bitmap with Bitmap.createBitmap; null when the cover
     * has no bitmap.
     */
    var currBlurBitmap: Bitmap? = null

    /**
     * Call back when page turns
     */
    private val onPagerChangeListener = object : PageChangeListener {
        // Set false by scrollToLiMe and restored to true by the next page release or by
        // onInitComplete.
        var isScrollToChange: Boolean = true
        /**
         * 页面选中
         */
        override fun onPageSelected(view: View?, position: Int, isBottom: Boolean) {
            if (liMeList.size > 0) {
                Logger.log(
                    "$cName  -- onPageSelected -- isBottom = $isBottom  " + "truePosition = ${position % liMeList.size}  " + "position = $position  " + "currLiMePos = $currLiMePos"
                )
            }
            currScrollPage = view
            val ivCover = currScrollPage?.findViewById<ImageView>(R.id.iv_lime_cover)
            val bitmapDrawable = ivCover?.drawable as BitmapDrawable?
            currBlurBitmap = bitmapDrawable?.bitmap?.let {
                Bitmap.createBitmap(it)
            }
            // Only a change of virtual position counts. If the new page holds the same room, its
            // cover is hidden. Otherwise the room is switched first and the pending delete flushed
            // second, so the previous room is no longer current when it is removed. Exceptions are
            // caught and printed.
            if (position != currLiMePos) {
                currLiMePos = position
                try {
                    val data: LiMeMultiPlayerData = liMeList[position % liMeList.size]
                    if (isSameLiMe(currLiMeData, data)) {
                        hideScrollPage()
                    } else {
                        from = "scroll"
                        switchRoom(liMeList[position % liMeList.size])
                        doDelayDeleteLiMe()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onInitComplete(rootView: View?) {
            currScrollPage = rootView
            isScrollToChange = true
        }

        /**
         * 页面释放时显示封面
         */
        override fun onPageRelease(view: View?, position: Int, isNext: Boolean) {
            if (liMeList.size > 0) {
                Logger.log(
                    "$cName  -- onPageRelease -- isNext = " + isNext + "  " + "truePosition = ${position % liMeList.size}  " + "isScrollToChange=" + isScrollToChange
                )
            }
            if (isScrollToChange) {
                // Shows the cover on the page scrolled away from, so it hides the previous room's
                // content until the next page is ready.
                view?.findViewById<View>(R.id.lay_lime_cover)?.setVisible()
            } else {
                isScrollToChange = true
            }
        }
    }

    fun hideScrollPage() {
        currScrollPage?.findViewById<View>(R.id.lay_lime_cover)?.visibility = View.GONE
    }

    /**
     * With a session active, this restores a minimized window and rebuilds only for a different
     * room, showing the cover meanwhile. Without a session, a new room fragment carrying the data
     * is requested through the event bus.
     */
    fun openLiMe(liMeData: LiMeMultiPlayerData) {
        if (isLiving) {
            if (isMinimize) onResumeMinimize()
            if(!isSameLiMe(liMeData,currLiMeData)){
                currScrollPage?.findViewById<View>(R.id.lay_lime_cover)?.setVisible()
                buildLiMePage(liMeData)
            }
        } else {
            val bundle = Bundle().apply {
                putSerializable("LiMeData", liMeData)
            }
            val fragment = LiMeFragment().apply {
                arguments = bundle
            }
            EventBusHelper.post(EventMessage("EVENT_START_WINDOW_FRAGMENT", fragment))
        }
    }

    /**
     * Passing false keeps isMinimize unchanged. The view and the delegates for the current room
     * type release their minimized state.
     */
    fun onResumeMinimize(isMini: Boolean = true) {
        if (isMini) isMinimize = false
        liMeView?.release()
        currLiMeData?.let {
            if (it.isMulti()) {
                MultiBeamDelegate.mainPanel?.release()
                MultiBeamDelegate.fragment?.release()
            } else {
                LiMeVideoDelegate.primaryRoomCallback?.release()
                LiMeVideoDelegate.secondaryRoomCallback?.release()
                LiMeVideoDelegate.giftCallback?.release()
            }
        }
        notifyMinimizeChange("onResumeMinimize")
    }

    fun onMinimize() {
        // Minimizes when the preference is on (the default) or when the exclude flag is set;
        // otherwise the room is closed outright. If already minimized, this only clears the flag
        // and sends no notification.
        if (SPUtils.getInstance().getBoolean("app_show_mini", true) || isShouldExcludeCloseRoom) {
            if (isMinimize) {
                isShouldExcludeCloseRoom = false
                return
            }
            isMinimize = true
            currLiMeData?.let {
                if (it.isMulti()) {
                    // A destroyed multi room or a video room that is not live is closed instead of
                    // shrunk. A null liveness value counts as live.
                    if ((it.voiceChatRoom?.isDestroy() == true)) {
                        closeRoomFragment()
                    } else {
                        liMeView?.refresh()
                        MultiBeamDelegate.mainPanel?.refresh()
                        MultiBeamDelegate.fragment?.refresh()
                    }
                } else {
                    if ((it.videoChatRoom?.isLiving() == false)) {
                        closeRoomFragment()
                    } else {
                        liMeView?.refresh()
                        LiMeVideoDelegate.primaryRoomCallback?.refresh()
                        LiMeVideoDelegate.secondaryRoomCallback?.refresh()
                        LiMeVideoDelegate.giftCallback?.refresh()
                    }
                }
            }
        } else {
            // This early return avoids a second notification, since closeRoomFragment already
            // sends one.
            isLiving = false
            closeRoomFragment()
            return
        }
        notifyMinimizeChange("onMinimize")
        EventTracker2.roomData = null
        isShouldExcludeCloseRoom = false
    }

    fun currentVideoRoomDestroyed() = currentVideoRoomDestroyed
    fun needJoinRoomByReopen() = needJoinRoomByReopen


    fun notifyMinimizeChange(msg: String?) {
        Logger.log("notifyMinimizeChange--$msg")
        EventBusHelper.post(EventMessage("EVENT_MINIMIZE_WINDOW_CHANGE"))
    }



    /**
     * Paging is locked while the user is the boss in a multi room.
     */
    fun onMultiBeingBossChange() {
        liMeView?.scrollView?.canScroll = !MultiBeamDelegate.isBeingBoss
    }

    /**
     * Host edits apply only to the shown room. The cover and title are copied into it and into
     * every matching list entry, which may be the same object.
     */
    fun onHostModifyRoom(liMeData: LiMeMultiPlayerData) {
        if (isSameLiMe(this.currLiMeData,liMeData)) {
            doModifyRoom(this.currLiMeData, liMeData)
            liMeList.forEach {
                if (isSameLiMe(it,liMeData)) {
                    doModifyRoom(it, liMeData)
                }
            }
            // 跳转到指定房间
            scrollToLiMe(this.currLiMeData)
        }
    }

    /**
     * The incoming data's type chooses whether the voice or the video room fields are copied.
     */
    private fun doModifyRoom(src: LiMeMultiPlayerData?, new: LiMeMultiPlayerData) {
        if (new.isMulti()) {
            src?.run {
                this.voiceChatRoom?.run {
                    roomCover = new.voiceChatRoom?.roomCover
                    roomTitle = new.voiceChatRoom?.roomTitle
                }
            }
        } else {
            src?.run {
                this.videoChatRoom?.run {
                    roomCover = new.videoChatRoom?.roomCover
                    roomTitle = new.videoChatRoom?.roomTitle
                }
            }
        }
    }

    fun goPriCha(enterPriChaData: PP_EnterPriChaData) {
        // Closes with the default error flag, so the room error event is posted as well. Then the
        // call fragment starts with the call data and the call type.
        closeRoomFragment()
        JsonEventSender.sendJsonEvent(enterPriChaData.from,"from","from",enterPriChaData.from.orEmpty(), "start_call")
        liMeView?.supportActivity?.let {
            val fragment = DLFragment().apply {
                this.arguments = Bundle().apply {
                    putSerializable("PriChaData", enterPriChaData)
                    putInt("callType", enterPriChaData.callType)
                }
            }
            it.startRootFragment(fragment)
        }
        TopApplication.isCrashReportEnabled = true
    }

    /**
     * The handler is unregistered and its references dropped first, then pending deletes and
     * dialogs are cleared. The room views are unbound before liMeView is nulled. liMeList and
     * currLiMeData are not cleared here.
     */
    fun release() {
        val handler = LiMeEventReceiver.handler
        EventBusHelper.unregister(handler)
        handler.viewModel = null
        handler.owner = null
        cancelDelayDeleteLiMe()
        getDialogManager().dismissAll()
        DialogStack.DialogStackRegistry.release("LiMe")
        liMeAdapter = null
        (liMeView as? lime.LiMeRoomView)?.unbindRoomViews()
        liMeView = null
        currScrollPage = null
        currBlurBitmap = null
        resetLocalVar()
        liveMyDate = null
        RtmManager2.logout(false)
    }
}
