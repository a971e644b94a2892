/*
 * Extends the shared gift dialog with a strip for choosing which on-mic anchor receives a gift,
 * plus an all-anchors mode that sends to every anchor in the avatar list. setupContent inflates
 * the strip into the base dialog's custom area, routes its clicks to onClick and applies any
 * anchor list stored before the views existed. updateAnchors fills both adapters and can reselect
 * the current anchor by account id; selectAnchor and refreshAnchorInfo then redraw the header and
 * the private-chat button. The allHostMode flag is shared state: it scales the price and gift
 * count, and it stops refreshAnchorInfo from redrawing. handleMultiEvent reacts to EventBus
 * messages on the main thread.
 */
package com.quadaria.lime_lib.dialog

import org.greenrobot.eventbus.Subscribe
import com.blankj.utilcode.util.SizeUtils
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.EventTracker2
import app.lime.MultiBeamDelegate
import app.lime.audience.HostAvatarAdapter
import app.lime.audience.HostSelectorAdapter
import app.ui.loadImage
import app.ui.setDebouncedClickListener
import com.quadaria.lime_lib.databinding.LayoutMultiGiftAnchorInfoBinding
import com.cytalix.uselib.bianjava.GiftHostSelectorEntity
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor
import com.cytalix.uselib.bianjava.multi.RoomGiftConfigsData
import com.cytalix.uselib.databinding.DialogGiftListBinding
import com.cytalix.uselib.dialog.CommonGiftDialog
import event.bus.EventMessage
import decoration.SpaceItemDecoration
import org.greenrobot.eventbus.ThreadMode

/**
 * 连麦礼物弹窗
 * 包含：主播选择逻辑、全连麦群发逻辑、连麦相关数据上报、连麦信息刷新
 */
class LiMeMultiGiftDialog(
    context: Context,
    onMultiGiftDialogListener: OnMultiGiftDialogListener
) : CommonGiftDialog(context, onMultiGiftDialogListener){

    /**
     * Stays null until an anchor is chosen; refreshAnchorInfo and the details and private-chat
     * clicks all read it.
     */
    var selectedAnchor: LiMeMultiAnchor? = null
    private var anchorInfoBinding: LayoutMultiGiftAnchorInfoBinding? = null
    /**
     * Kept so that a list given before setupContent runs can still be applied once the adapters
     * exist.
     */
    private var anchorList: List<LiMeMultiAnchor>? = null

    //连麦列表适配器
    private var hostSelectorAdapter: HostSelectorAdapter? = null

    //全连麦顶部头像适配器
    private var allAnchorHeadAdapter : HostAvatarAdapter? = null

    //是否是一键连麦
    private var allHostMode = false

    /**
     * A separate copy of the listener, so this class can call the anchor callbacks that the base
     * listener type lacks.
     */
    private val multiListener : OnMultiGiftDialogListener

    init {
        multiListener = onMultiGiftDialogListener
    }

    override fun setupContent() {
        super.setupContent()
        (viewBinding as DialogGiftListBinding).apply {
            // The params are assigned back because changing the margin in place does not lay the
            // view out again.
            val params = viewTopDivider.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = SizeUtils.dp2px(42f)
            viewTopDivider.layoutParams = params
            layoutCustomFeature.visibility = View.VISIBLE
            // Inflating with attach set to true adds the strip straight into layoutCustomFeature.
            anchorInfoBinding = LayoutMultiGiftAnchorInfoBinding.inflate(
                layoutInflater, layoutCustomFeature, true
            )
            anchorInfoBinding?.apply {
                groupNormal.visibility = View.VISIBLE
                groupAllHost.visibility = View.GONE
                //连麦列表
                rvAnchorList.layoutManager = LinearLayoutManager(rvAnchorList.context)
                // Rows of type 1 are the "all anchors" entry that updateAnchors puts first, and
                // they reuse the tvAllAnchor click path. Rows of type 2 carry an anchor to select.
                hostSelectorAdapter = HostSelectorAdapter { data ->
                    collapseAnchorList()
                    if (data.type == 1) {
                        anchorInfoBinding?.tvAllAnchor?.performClick()
                    } else {
                        selectAnchor(data.anchorInfo)
                    }
                }
                rvAnchorList.adapter = hostSelectorAdapter

                //全连麦模式连麦顶部头像列表
                rvAllAnchorHead.layoutManager =
                    LinearLayoutManager(rvAllAnchorHead.context, LinearLayoutManager.HORIZONTAL, false)
                rvAllAnchorHead.addItemDecoration(SpaceItemDecoration(-SizeUtils.dp2px(6f)))
                allAnchorHeadAdapter = HostAvatarAdapter(HostAvatarAdapter.diffCallback)
                rvAllAnchorHead.adapter = allAnchorHeadAdapter

                //连麦列表蒙层
                setDebouncedClickListener(this@LiMeMultiGiftDialog, viewAnchorListClickMask)
                //普通模式选择连麦点击
                setDebouncedClickListener(this@LiMeMultiGiftDialog, layoutSelectAnchor)
                //一键连麦区域点击
                setDebouncedClickListener(this@LiMeMultiGiftDialog, tvAllAnchor)
                //取消一键连麦区域点击
                setDebouncedClickListener(this@LiMeMultiGiftDialog, tvCancelAll)
                //私聊区域点击
                setDebouncedClickListener(this@LiMeMultiGiftDialog, ivGoPrivate)
                //主播详情区域点击
                setDebouncedClickListener(this@LiMeMultiGiftDialog, ivAnchorDetails)
            }
            //初始化连麦信息
            updateAnchors(anchorList, true)
        }
    }

    /**
     * Branches match views by equality with the binding's views, so none of them can match before
     * setupContent has run.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            anchorInfoBinding?.viewAnchorListClickMask -> {
                collapseAnchorList()
            }

            anchorInfoBinding?.layoutSelectAnchor -> {
                anchorInfoBinding?.groupAnchorList?.apply {
                    visibility = View.VISIBLE
                }
                // Turns the arrow to -180 degrees over 300 ms; collapseAnchorList turns it back to
                // 0.
                anchorInfoBinding?.ivHostSelectorNav?.animate()?.rotation(-180f)?.setDuration(300)?.start()
            }

            //一键连麦
            anchorInfoBinding?.tvAllAnchor -> {
                // Once this is set, getSendTotalPrice and getGiftCountMultiplier use the avatar
                // count, and refreshAnchorInfo stops redrawing.
                allHostMode = true
                anchorInfoBinding?.groupNormal?.visibility = View.GONE
                anchorInfoBinding?.layoutBtnPrivate?.visibility = View.GONE
                anchorInfoBinding?.groupAllHost?.visibility = View.VISIBLE
                updateSendGiftText()
                EventTracker2.track("click_gift_send_all_in_multibeam", null)
            }

            //取消一键连麦
            anchorInfoBinding?.tvCancelAll -> {
                cancelAllMode()
            }

            //主播详情
            anchorInfoBinding?.ivAnchorDetails -> {
                // With no selected anchor, the click does nothing.
                selectedAnchor?.let {
                    multiListener.onAnchorDetailsClick(it)
                }
            }

            //私聊
            anchorInfoBinding?.ivGoPrivate -> {
                selectedAnchor?.let {
                    // Passes the current pixel height of the custom feature area.
                    multiListener.onGoPrivateClick(it, (viewBinding as DialogGiftListBinding).layoutCustomFeature.height)
                }
            }
        }
    }

    /**
     * Resets the list and the mode, so the next showing starts collapsed and in single-anchor
     * mode.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        collapseAnchorList()
        cancelAllMode()
    }

    /**
     * For example, a unit price of 100 with 3 avatars in all mode gives 300; if the adapter is
     * null it gives 0.
     */
    override fun getSendTotalPrice(): Int {
        val singlePrice = super.getSendTotalPrice()
        return if (allHostMode) {
            singlePrice * (allAnchorHeadAdapter?.itemCount ?: 0)
        } else {
            singlePrice
        }
    }

    /**
     * All mode gives one gift per avatar, or 0 if the adapter is null.
     */
    override fun getGiftCountMultiplier(): Int {
        return if (allHostMode) {
            allAnchorHeadAdapter?.itemCount ?: 0
        } else {
            1
        }
    }

    /**
     * 折叠连麦列表，执行箭头恢复动画
     */
    fun collapseAnchorList() {
        anchorInfoBinding?.groupAnchorList?.visibility = View.GONE
        anchorInfoBinding?.ivHostSelectorNav?.animate()?.rotation(0f)?.setDuration(300)?.start()
    }

    /**
     * 取消一键连麦，恢复普通模式
     */
    fun cancelAllMode() {
        // The flag must be cleared before refreshAnchorInfo, which returns early in all mode; that
        // call also restores the private button hidden by the tvAllAnchor branch.
        allHostMode = false
        anchorInfoBinding?.groupNormal?.visibility = View.VISIBLE
        anchorInfoBinding?.groupAllHost?.visibility = View.GONE
        refreshAnchorInfo()
        updateSendGiftText()
    }

    /**
     * 更新连麦列表信息
     * @param flush 是否重新选中当前主播
     */
    /** All anchors on mic are selected (the one-tap all-anchors mode). */
    val isAllSelected: Boolean get() = allHostMode

    /** The avatars of the anchors the all-anchors mode sends to. */
    val anchorAdapter: HostAvatarAdapter? get() = allAnchorHeadAdapter

    /** The gift tabs, the send count options and where the dialog is shown from. */
    fun setGifts(list: List<RoomGiftConfigsData>?) = setGiftConfigs(list)

    /**
     * Sets the send count options.
     */
    fun setBatchConfig(list: List<String>?) = setCountOptions(list)

    /**
     * Java callers see this method as showFromMultiRoom.
     */
    @JvmName("showFromMultiRoom")
    fun setShowFrom(from: ShowFrom) {
        showFrom = from
    }

    fun setAnchors(anchors: List<LiMeMultiAnchor>?, flush: Boolean) = updateAnchors(anchors, flush)

    /**
     * Java callers see this method as selectAnchorFromRoom.
     */
    @JvmName("selectAnchorFromRoom")
    fun setSelectedAnchor(anchor: LiMeMultiAnchor?) = selectAnchor(anchor)

    /**
     * A null list still leaves the selector with its single "all anchors" row, and the avatar
     * strip receives the same list.
     */
    fun updateAnchors(anchors: List<LiMeMultiAnchor>?, flush: Boolean) {
        anchorList = anchors
        allAnchorHeadAdapter?.submitList(anchors)
        hostSelectorAdapter?.submitList(ArrayList<GiftHostSelectorEntity>().apply {
            add(GiftHostSelectorEntity(1))
            anchorList?.forEach {
                add(GiftHostSelectorEntity(2, it))
            }
        })
        if (flush) {
            // With flush, the anchor is chosen again from the new list by account id, so its
            // fields are fresh. For example, if id 7 is selected and the new ids are [5, 7], the
            // new object for 7 is chosen. If there is no match, the null falls through to
            // selectAnchor's first-anchor fallback.
            selectAnchor(anchors?.firstOrNull { it.anchorAccountId == selectedAnchor?.anchorAccountId })
        }
        updateSendGiftText()
    }

    /**
     * 刷新主播信息
     */
    fun refreshAnchorInfo() {
        if (allHostMode) {
            return
        }
        // Hosts get no private button. For others, privateChatFlag 1 shows the go-private group;
        // any other value, or no selected anchor, shows the unavailable group.
        if (selectedAnchor?.isHost == true) {
            anchorInfoBinding?.layoutBtnPrivate?.visibility = View.GONE
        } else {
            val privateChatOpen = selectedAnchor?.privateChatFlag == 1
            anchorInfoBinding?.layoutBtnPrivate?.visibility = View.VISIBLE
            if (privateChatOpen) {
                anchorInfoBinding?.groupGoPrivate?.visibility = View.VISIBLE
                anchorInfoBinding?.groupUnavailable?.visibility = View.GONE
            } else {
                anchorInfoBinding?.groupGoPrivate?.visibility = View.GONE
                anchorInfoBinding?.groupUnavailable?.visibility = View.VISIBLE
            }
        }
        // Header avatar is loaded at 26 by 26.
        selectedAnchor?.let {
            anchorInfoBinding?.ivAnchorHead?.loadImage(it.avatar, 26, 26)
            anchorInfoBinding?.tvAnchorName?.text = it.name
        }
    }

    /**
     * 选择主播
     */
    fun selectAnchor(anchor: LiMeMultiAnchor?) {
        // -1 stands for "no previous anchor" in the change check.
        val lastAnchorAccountId = selectedAnchor?.anchorAccountId ?: -1
        selectedAnchor = anchor
        // The change check below compares the passed anchor, so a null argument compares as -1
        // even when this fallback picks an anchor.
        if (anchor == null) {
            selectedAnchor = anchorList?.firstOrNull()
        }
        if (lastAnchorAccountId != (anchor?.anchorAccountId ?: -1)) {
            // Also fires on the first selection, since the previous id is then -1.
            EventTracker2.track("click_host_switch_success", null)
        }
        refreshAnchorInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMultiEvent(event: EventMessage) {
        when(event.what) {
            "EVENT_REFRESH_SEAT" -> {
                // Takes the latest seat list and reselects the current anchor within it.
                val anchors = MultiBeamDelegate.getAnchorList()
                updateAnchors(anchors, true)
            }
            "EVENT_PRIVATE_STATUS_CHANGE" -> {
                // The payload is expected to be an LiMeMultiAnchor or null; a null payload does
                // nothing.
                val anchor = event.payload as LiMeMultiAnchor?
                anchor?.let {
                    val anchors = MultiBeamDelegate.getAnchorList()
                    // Leaves the whole handler when there is no list to update.
                    if (anchors == null) return
                    anchors.forEach {
                        // The list is matched on anchorAccountId, while the payload is matched on
                        // anchorId.
                        if (it.anchorAccountId == anchor.anchorId) {
                            it.privateChatFlag = anchor.privateChatFlag
                        }
                    }
                    //更新当前选中主播
                    if (selectedAnchor?.anchorAccountId == anchor.anchorId) {
                        // Updated separately because selectedAnchor may be an object from an
                        // earlier list.
                        selectedAnchor?.privateChatFlag = anchor.privateChatFlag
                    }
                    updateAnchors(anchors,true)
                }
            }
        }
    }

    /**
     * The default methods pass on to onAnchorClick and onGoPrivate, so an implementation only
     * needs those two and the base listener's methods.
     */
    interface OnMultiGiftDialogListener : CommonGiftDialog.GiftSendListener {
        /**
         * 主播详情点击
         */
        fun onAnchorDetailsClick(anchor : LiMeMultiAnchor) = onAnchorClick(anchor)

        /**
         * 去私聊点击
         */
        fun onGoPrivateClick(anchor: LiMeMultiAnchor, layoutHeight: Int?) = onGoPrivate(anchor, layoutHeight)

        /** The anchor whose details were asked for. */
        fun onAnchorClick(anchor: LiMeMultiAnchor)

        /** Go private with anchor; layoutHeight is the height the go-private panel takes. */
        fun onGoPrivate(anchor: LiMeMultiAnchor, layoutHeight: Int?)
    }
}
