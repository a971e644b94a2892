/*
 * Shows a bottom gift picker with two modes: themed gift pages, where a horizontal tab strip and a
 * ViewPager2 of pages are kept in step by the page-change callback, and a backpack grid of owned
 * gifts loaded from the network. Picking a gift records its page, position and flags.
 * checkShowBannerOrLevel then reads the gift's banner on an IO coroutine and shows either that
 * banner or the level progress panel. The send button checks backpack stock, or else coins, SVIP
 * and level, before handing the gift to GiftSendListener. show binds the loader scope and
 * registers for bus events, and onDismiss unregisters, so coin, level and SVIP refreshes arrive
 * only while the dialog is open.
 */
package com.cytalix.uselib.dialog

import app.gift.CommonGiftTabAdapter
import app.gift.GiftBagAdapter
import app.gift.GiftCountAdapter
import app.gift.GiftPageAdapter
import app.analytics.EventTracker2
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.uilib.dialog.SVipSubscriptionDialog
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.BagGiftEntity
import com.cytalix.uselib.bianjava.LanguageBanner
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.PP_UserLevelRspData
import com.cytalix.uselib.bianjava.multi.RoomGiftConfigsData
import com.cytalix.uselib.databinding.DialogGiftListBinding
import com.cytalix.uselib.net.PP_NetManager
import decoration.SpaceItemDecoration
import event.bus.EventBusHelper
import event.bus.EventMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs
import app.language.LanguageUtils
import app.dialog.GiftSendEditorListener
import app.dialog.SendCountFocusListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.dialog.DialogHost
import recharge.Info8KDialog
import app.loading.LoadingController
import app.actions.UserSession
import span.CustomTypefaceSpan
import span.SpanUtils2
import app.download.ToastUtil
import app.ui.setDebouncedClickListener
import ui.setGiftBannerImage
import app.util.DebugLog
import app.util.enlargeTouchSlop

/**
 * Gift configs and count options given before the content is inflated are held in completeGifts
 * and countOptions and pushed to the adapters in setupContent, because the adapters stay null
 * until then.
 */
open class CommonGiftDialog(context: Context, val listener: GiftSendListener? = null) : ViewBindingDialog<DialogGiftListBinding>(context), View.OnClickListener {
    /**
     * Names the place the dialog was opened from. from is the text sent with analytics events and
     * passed as the source to the web dialogs.
     */
    enum class ShowFrom(val from: String) {
        PRIVATE("private"),
        HUNTING("hunting"),
        CONVERSATION("conversation"),
        LIVE("live"),
        PREMIUM("premium"),
        MULTI_BEAN("multi-beam")
    }

    /**
     * Stays null if the font asset fails to load; the price text then gets only the colour span.
     */
    private var typeface: Typeface? = null
    /**
     * True while the backpack grid replaces the themed pages. It decides which selection the send,
     * banner and control-visibility code read.
     */
    private var isBagMode = false
    /**
     * Created on first use. Bag loads and viewed-tab requests go through its loader, and each
     * request is skipped when that loader is null; show binds it to the dialog scope.
     */
    private val giftCoinController by lazy { LoadingController() }

    /**
     * Set on each show through showWithSource. Bag loading, tab tracking and every analytics call
     * read it to pick the source text.
     */
    var showFrom: ShowFrom = ShowFrom.LIVE

    /**
     * The single callback every constructor ends up with; isFromBag is true only for sends from
     * the backpack grid.
     */
    interface GiftSendListener {
        fun onGiftSend(gift: PP_GiftConfigData, count: Int, isFromBag: Boolean)
    }

    /** The send listener in the form the live room's screen writes it; isAll is the dialog's isFromBag. */
    interface Listener {
        fun onSend(giftEntity: PP_GiftConfigData, count: Int, isAll: Boolean)
    }

    /**
     * Wraps a Listener so its onSend receives the same three arguments in the same order.
     */
    constructor(context: Context, listener: Listener) : this(context, object : GiftSendListener {
        override fun onGiftSend(gift: PP_GiftConfigData, count: Int, isFromBag: Boolean) {
            listener.onSend(gift, count, isFromBag)
        }
    })

    /** [setGiftConfigs] under the live room's name. */
    fun setRoomGifts(list: List<RoomGiftConfigsData>?) = setGiftConfigs(list)

    /** [setCountOptions] under the live room's name. */
    fun setBatchCounts(list: List<String>?) = setCountOptions(list)

    /** [showWithSource] under the live room's name. */
    fun showGifts(showFrom: ShowFrom) = showWithSource(showFrom)

    /**
     * Fixed to true for every subclass.
     */
    final override fun isLikeDialog(): Boolean {
        return true
    }

    /**
     * Runs on the main thread because every branch touches views or adapters. Events are only
     * delivered between register in show and unregister in onDismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: EventMessage) {
        when (event.what) {
            "EVENT_SEND_BAG_GIFT_SUCCESS" -> loadBagGifts()

            "EVENT_IM_USER_LEVEL_CHANGE" -> {
                // A null payload skips the page lock refresh but still refreshes the progress bar.
                val levelUpData = event.payload as PP_UserLevelRspData?
                if (levelUpData != null && levelUpData.isLevelUp) {
                    // Sends the page_lock_state payload to every page so the adapter can do a
                    // partial rebind for the new level.
                    pageAdapter?.notifyItemRangeChanged(0, pageAdapter?.itemCount ?: 0, "page_lock_state")
                }
                updateLevelProgress()
            }

            "EVENT_COIN_CHANGE" -> {
                updateCoinCount()
                updateLevelProgress()
            }

            "EVENT_SVIP_CHANGED" -> {
                // SVIP status changes which gifts are locked, so all pages get the lock payload;
                // coins and progress are then read again.
                pageAdapter?.notifyItemRangeChanged(0, pageAdapter?.itemCount ?: 0, "page_lock_state")
                updateCoinCount()
                updateLevelProgress()
            }
        }
    }


    private var tabAdapter: CommonGiftTabAdapter? = null
    private var pageAdapter: GiftPageAdapter? = null

    private var countAdapter: GiftCountAdapter? = null
    /**
     * Text of the free-entry option appended by setCountOptions. Tapping an item equal to it
     * unlocks the count field for typing.
     */
    private var otherTabLabel: String? = null
    /**
     * Holds the count choices as given plus the trailing free-entry label, and is rebuilt in full
     * on each setCountOptions.
     */
    private val countOptions = ArrayList<String>()

    /**
     * Set once the user taps a gift inside a page. After that, onPageSelected stops moving the
     * selection to each new page's first gift, and no code here sets it back to false.
     */
    private var userSelectedGift = false


    /**
     * The gift chosen in themed mode. Send, price totals and the banner read it, while backpack
     * mode uses selectedBagGift instead.
     */
    var selectedGift: PP_GiftConfigData? = null
    /**
     * Index of selectedGift inside its page, used by show to reselect the same gift.
     */
    private var giftPosition = -1

    /**
     * The page data the selected gift belongs to. It is kept with completeTabIndex so show can
     * restore the selection without looking the page up again.
     */
    private var completeSelectedGift: RoomGiftConfigsData? = null
    private var completeTabIndex = -1

    /**
     * Copied from the selected page. It blocks sends by non-SVIP users and swaps the gift banner
     * for the SVIP banner.
     */
    var isSvipTab = false
    private var isUserLvTab = false

    /**
     * Page last reported by onPageSelected, or -1 before any; show compares it with
     * completeTabIndex.
     */
    private var currentPage = -1

    /**
     * Latest page list from setGiftConfigs, kept so setupContent can fill adapters that did not
     * exist yet.
     */
    private var completeGifts: List<RoomGiftConfigsData> = emptyList()

    private var bagGifts: List<BagGiftEntity> = emptyList()
    private var bagAdapter: GiftBagAdapter? = null
    private var selectedBagGift: BagGiftEntity? = null
    /**
     * Time of the last successful bag load; refreshBagList pushes it to the adapter as baseTime
     * when it changes.
     */
    private var bagLastUpdate: Long = 0

    /**
     * Requests the backpack for the current source. A non-null result replaces bagGifts and
     * redraws the grid; a null result or a null loader leaves the old list. The request shows no
     * loading view and no error toast.
     */
    fun loadBagGifts() {
        // Maps each source to the sceneType the backpack request takes; PRIVATE and HUNTING share
        // one value, as do LIVE and PREMIUM.
        val from = when (showFrom) {
            ShowFrom.PRIVATE -> 4
            ShowFrom.HUNTING -> 4
            ShowFrom.CONVERSATION -> 3
            ShowFrom.LIVE -> 1
            ShowFrom.PREMIUM -> 1
            ShowFrom.MULTI_BEAN -> 2
        }
        val loader = giftCoinController.loader
        if (loader != null) {
            loader.request(
                { PP_NetManager.getApi().getBagGifts(sceneType = from) },
                {
                    if (it != null) {
                        bagGifts = it
                        bagLastUpdate = System.currentTimeMillis()
                        refreshBagList()
                    }
                },
                showLoading = false,
                showErrorToast = false
            )
        }
    }
    init {
        bagGifts = emptyList()
    }

    /**
     * Builds all views once: tab strip, pages, count selector, count field, backpack grid and
     * click targets. It then fills the adapters with completeGifts, selects the first gift of page
     * 0 and ends in themed mode through hideBagGift.
     */
    override fun setupContent() {
        applyBottomStyle()

        // A font failure is only logged and typeface stays null.
        try {
            typeface = Typeface.createFromAsset(context.assets, "gilroy-bold-4.otf")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        viewBinding.rvGiftTab.layoutManager = LinearLayoutManager(viewBinding.rvGiftTab.context, LinearLayoutManager.HORIZONTAL, false)

        // Tab taps only move the pager. The tab highlight itself is updated in onPageSelected, and
        // the tapped page's title is tracked.
        tabAdapter = CommonGiftTabAdapter(
            onItemClicked = { newPageIndex ->
                // 只有当跨页 > 1 时才禁用动画，相邻页保持滑动动画更好
                if (abs(viewBinding.vpGiftPages.currentItem - newPageIndex) > 1) {
                    viewBinding.vpGiftPages.setCurrentItem(newPageIndex, false)
                } else {
                    viewBinding.vpGiftPages.setCurrentItem(newPageIndex, true)
                }

                val tab = pageAdapter?.getPage(newPageIndex)
                EventTracker2.trackGiftThemeClick(showFrom.from, tab?.title ?: "")
            }
        )
        viewBinding.rvGiftTab.adapter = tabAdapter


        viewBinding.vpGiftPages.enlargeTouchSlop()

        // Keeps one page on each side of the current one attached.
        viewBinding.vpGiftPages.offscreenPageLimit = 1
        // ViewPager2's first child is its internal RecyclerView. Turning off overscroll and the
        // item animator removes the glow and the change crossfade when pages get payload
        // notifications.
        viewBinding.vpGiftPages.getChildAt(0)?.apply {
            if (this is RecyclerView) {
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                itemAnimator = null
            }
        }

        // A tap inside any page marks the selection as the user's own before selecting it, so
        // later page swipes keep it.
        pageAdapter = GiftPageAdapter { pageIndex, tab, index, selectedGift, _ ->
            userSelectedGift = true
            selectGift(pageIndex, tab, index, selectedGift)
        }
        viewBinding.vpGiftPages.adapter = this@CommonGiftDialog.pageAdapter

        // Keeps the tab strip, tag icons, server viewed state and default selection in step with
        // the visible page.
        viewBinding.vpGiftPages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                viewBinding.rvGiftTab.smoothScrollToPosition(position)
                tabAdapter?.let {
                    // Only the old and new tabs are rebound, and only when the page really
                    // changed.
                    val oldPosition = it.selectedPosition
                    if (position != oldPosition) {
                        it.selectedPosition = position
                        if (oldPosition >= 0 && oldPosition < it.itemCount) {
                            it.notifyItemChanged(oldPosition, "select_state")
                        }
                        if (position >= 0 && position < it.itemCount) {
                            it.notifyItemChanged(position, "select_state")
                        }
                    }
                }

                // Clears the tag icon of a tab with tagIconType 1 that still has a url. The chain
                // yields that tab only in this case, so the viewed request below is sent by title
                // only then, and not again for the same item because its url is now empty.
                tabAdapter?.let { adapter ->
                    adapter.currentList.getOrNull(position)?.takeIf { it.tagIconType == 1 }?.takeIf { !it.tagIconUrl.isNullOrEmpty() }?.also {
                        it.tagIconUrl = ""
                        adapter.notifyItemChanged(position, "tag_url_changed")
                    }
                }?.title?.let {
                    // LIVE and PREMIUM report to the O2M endpoint and MULTI_BEAN to the M2M one.
                    // Other sources send nothing, and the replies are ignored.
                    when (showFrom) {
                        ShowFrom.LIVE, ShowFrom.PREMIUM -> {
                            giftCoinController.loader?.let { loader ->
                                loader.request(
                                    { PP_NetManager.getApi().setGiftViewedInO2M(title = it) },
                                    { content ->

                                    },
                                    showLoading = false,
                                    showErrorToast = false
                                )
                            }
                        }
                        ShowFrom.MULTI_BEAN -> {
                            giftCoinController.loader?.let { loader ->
                                loader.request(
                                    { PP_NetManager.getApi().setGiftViewedInM2M(title = it) }, {

                                    },
                                    showLoading = false,
                                    showErrorToast = false
                                )
                            }
                        }

                        else -> {}
                    }
                }
                // Recorded before the default pick so show can tell whether the stored selection
                // is on this page.
                val tabDataList = pageAdapter?.getPage(position)
                currentPage = position
                // 如果用户没有在页面内选中具体的礼物，才默认选中第一个礼物
                if (tabDataList != null && !userSelectedGift) {
                    val firstGift = tabDataList.gifts?.firstOrNull()
                    if (firstGift != null) {
                        // 选中当前页第一个礼物
                        selectGift(position, tabDataList, 0, firstGift)
                    }
                }
            }
        })

        // No change animations for the count list.
        viewBinding.rvGiftCountSelector.itemAnimator = null

        // Choosing the free-entry label unlocks the field and opens the keyboard with the cursor
        // at the end. Any other option writes its text into the locked field. The list closes
        // either way.
        countAdapter = GiftCountAdapter { item ->
            if (item == otherTabLabel) {
                viewBinding.etSendCount.isEnabled = true
                viewBinding.etSendCount.setSelection(viewBinding.etSendCount.length())
                KeyboardUtils.showSoftInput(viewBinding.etSendCount)
            } else {
                viewBinding.etSendCount.isEnabled = false
                viewBinding.etSendCount.setText(item)
            }
            hideCountSelector()
        }
        viewBinding.rvGiftCountSelector.adapter = countAdapter
        // Count options given before inflation are applied here.
        countAdapter?.submitList(countOptions.toList())
        // The selector starts closed, with its arrow turned to -180°.
        hideCountSelector()

        viewBinding.etSendCount.isCursorVisible = false
        viewBinding.etSendCount.setOnEditorActionListener(GiftSendEditorListener(viewBinding))
        viewBinding.etSendCount.onFocusChangeListener = SendCountFocusListener(viewBinding,this@CommonGiftDialog)
        // Strips one leading zero per change, and setText fires this watcher again. So '007'
        // becomes '07' and then '7', and a lone '0' becomes empty, which counts as 1 in
        // getSendTotalPrice. The exp text is refreshed after every change.
        viewBinding.etSendCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    if (s != null && !s.isBlank() && s[0] == '0') {
                        viewBinding.etSendCount.setText(s.subSequence(1, s.length))
                        viewBinding.etSendCount.setSelection(viewBinding.etSendCount.length())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                updateSendGiftText()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Backpack grid with four columns.
        viewBinding.rvBagGiftList.layoutManager = GridLayoutManager(viewBinding.rvBagGiftList.context, 4)
        viewBinding.rvBagGiftList.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(0f), SizeUtils.dp2px(3f)))
        viewBinding.rvBagGiftList.setHasFixedSize(true)
        // Tapping a backpack gift stores it and refreshes the banner for it.
        bagAdapter = GiftBagAdapter { _, gift ->
            selectedBagGift = gift
            checkShowBannerOrLevel()
        }
        viewBinding.rvBagGiftList.adapter = bagAdapter


        // All click targets go to onClick, which tells them apart by identity; tapping the root
        // dismisses.
        viewBinding.root.setDebouncedClickListener(this@CommonGiftDialog)
        viewBinding.viewSendCountMask.setDebouncedClickListener(this@CommonGiftDialog)
        viewBinding.viewClickMask.setDebouncedClickListener(this@CommonGiftDialog)
        viewBinding.tvSend.setDebouncedClickListener(this@CommonGiftDialog)
        viewBinding.tvCoinCount.setDebouncedClickListener(this@CommonGiftDialog)
        viewBinding.ivBannerContent.setDebouncedClickListener(this@CommonGiftDialog)
        viewBinding.ivBannerNav.setDebouncedClickListener(this@CommonGiftDialog)
        viewBinding.ivLevelDetailsNav.setDebouncedClickListener(this@CommonGiftDialog)
        viewBinding.ivBagGift.setDebouncedClickListener(this@CommonGiftDialog)
        viewBinding.ivBagGiftClose.setDebouncedClickListener(this@CommonGiftDialog)


        // Applies configs stored before inflation and selects the first gift of page 0 if there is
        // one.
        tabAdapter?.submitList(completeGifts)
        pageAdapter?.submitList(completeGifts)

        val defaultTab = pageAdapter?.getPage(0)
        val defaultGift = defaultTab?.gifts?.getOrNull(0)
        currentPage = 0
        if (defaultTab != null && defaultGift != null) {
            selectGift(0, defaultTab, 0, defaultGift)
        }
        refreshBagList()

        // A backpack list loaded before inflation supplies the first backpack selection.
        bagGifts.firstOrNull()?.let {
            selectedBagGift = it
            checkShowBannerOrLevel()
        }
        // The dialog always opens in themed mode.
        hideBagGift()
    }

    /**
     * Shows the empty label or the grid and updates the send controls. It keeps the backpack
     * selection by giftId when that gift is still in the new list, and otherwise falls back to the
     * first entry, or null when the list is empty.
     */
    fun refreshBagList() {
        if (contentInflated) {
            if (bagGifts.isEmpty()) {
                viewBinding.tvBagGiftEmpty.visibility = View.VISIBLE
                viewBinding.rvBagGiftList.visibility = View.GONE
            } else {
                viewBinding.tvBagGiftEmpty.visibility = View.GONE
                viewBinding.rvBagGiftList.visibility = View.VISIBLE
            }
        }
        updateSendControlsVisibility()
        val oldSelectedId = selectedBagGift?.giftId ?: -1
        val newSelectedGift = bagGifts.find { it.giftId == oldSelectedId }
        if (newSelectedGift == null) {
            selectedBagGift = bagGifts.firstOrNull()
        }

        val oldSelectedId2 = selectedBagGift?.giftId ?: -1
        val currentAdapter = bagAdapter

        // A new load time is pushed to every item through the update_time payload before the list
        // itself is submitted.
        if (currentAdapter != null && bagLastUpdate != currentAdapter.baseTime) {
            currentAdapter.baseTime = bagLastUpdate
            currentAdapter.notifyItemRangeChanged(0, currentAdapter.itemCount, bundleOf("update_time" to true))
        }
        // Rebinds only the previously and newly highlighted rows, and skips a position of -1.
        // Positions are looked up in the adapter's current list, which is still the old one
        // because submitList runs last.
        if (currentAdapter != null && oldSelectedId2 != currentAdapter.selectedGiftId) {
            val oldPosition = currentAdapter.currentList.indexOfLast { it.giftId == currentAdapter.selectedGiftId }
            currentAdapter.selectedGiftId = oldSelectedId2
            val newPosition = currentAdapter.currentList.indexOfLast { it.giftId == oldSelectedId2 }
            if (oldPosition in 0 until currentAdapter.currentList.size) {
                currentAdapter.notifyItemChanged(oldPosition, bundleOf("gift_select_state" to true))
            }
            if (newPosition in 0 until currentAdapter.currentList.size) {
                currentAdapter.notifyItemChanged(newPosition, bundleOf("gift_select_state" to true))
            }
        }
        bagAdapter?.submitList(bagGifts)
    }

    /**
     * Records the page, position and flags of a themed gift, moves the page highlight to it and
     * refreshes the banner or level panel. It is called for user taps, default picks and restores
     * in show.
     */
    fun selectGift(completeTabIndex: Int, completeTab: RoomGiftConfigsData, index: Int, gift: PP_GiftConfigData) {

        this@CommonGiftDialog.completeTabIndex = completeTabIndex
        this@CommonGiftDialog.completeSelectedGift = completeTab
        isSvipTab = completeTab.isSVIPTab
        isUserLvTab = completeTab.isUserLvTab
        this@CommonGiftDialog.giftPosition = index
        this@CommonGiftDialog.selectedGift = gift

        pageAdapter?.let {
            // The adapter's selectedPosition holds a giftId, not an index. When it changes, every
            // page is notified, since the previous highlight may be on another page.
            if (it.selectedPosition != gift.giftId) {
                it.selectedPosition = gift.giftId
                it.notifyItemRangeChanged(0, it.itemCount, "page_select_state")
            }
        }

        checkShowBannerOrLevel()
    }

    /**
     * Sets the source before show so that show and loadBagGifts use it, then records the popup
     * view.
     */
    fun showWithSource(showFrom: ShowFrom) {
        this@CommonGiftDialog.showFrom = showFrom
        show()
        EventTracker2.trackEventWithFrom("gift_popup_view", showFrom.from)
    }

    /**
     * Each branch gives the same text as showFrom.from. The recharge dialog needs an Activity, so
     * nothing opens when none is found from the context.
     */
    fun openRecharge() {
        val rechargeFrom = when (showFrom) {
            ShowFrom.PRIVATE -> "private"
            ShowFrom.HUNTING -> "hunting"
            ShowFrom.CONVERSATION -> "conversation"
            ShowFrom.LIVE -> "live"
            ShowFrom.PREMIUM -> "premium"
            ShowFrom.MULTI_BEAN -> "multi-beam"
        }

        DebugLog.findActivity(context)?.let {
            DialogHost.DialogHostDefaults.showStatusWithDefaults(Info8KDialog.create(it, rechargeFrom), priority = 0)
        }
    }

    /**
     * Tracks an SVIP ad view named after the source. It then builds SVipSubscriptionDialog by
     * reflection through its (Activity, int) constructor; with no Activity, no dialog opens.
     */
    fun openSvipDialog() {
        val name = when (showFrom) {
            ShowFrom.PRIVATE -> "private_gift_svip_banner"
            ShowFrom.HUNTING -> "private_gift_svip_banner"
            ShowFrom.CONVERSATION -> "conversation_gift_svip_banner"
            ShowFrom.LIVE -> "live_gift_svip_banner"
            ShowFrom.PREMIUM -> "premium_gift_svip_banner"
            ShowFrom.MULTI_BEAN -> "multibean_gift_svip_banner"
        }
        EventTracker2.trackViewSvipAd(name,"half")

        DebugLog.findActivity(context)?.let {
            (SVipSubscriptionDialog::class.java.getConstructor(
                Activity::class.java, Int::class.java
            ).newInstance(it, 4) as Dialog).show()
        }
    }

    /**
     * Factor applied to the count when checking coins or backpack stock. A subclass returning 3
     * with count 5 needs 15 backpack items.
     */
    open fun getGiftCountMultiplier(): Int {
        return 1
    }

    /**
     * Multiplies the typed count, or 1 when it does not parse, by the gift price, or 0 with no
     * gift: '3' with price 50 gives 150.
     */
    open fun getSendTotalPrice(): Int {
        val count = viewBinding.etSendCount.text.toString().toIntOrNull() ?: 1
        val price = selectedGift?.giftPrice ?: 0
        return count * price
    }

    /**
     * Shows the price of the pending send as extra experience. The bar's secondary progress is
     * current progress plus the total, so progress 450 and total 150 give 600. The text is
     * send_gifts_string, then the coloured ' +150 ', then exp_string.
     */
    @SuppressLint("SetTextI18n")
    fun updateSendGiftText() {
        val currentExp = viewBinding.pbLevelEx.progress.toFloat()
        val totalPrice = getSendTotalPrice()
        val addExp = (totalPrice)
        viewBinding.pbLevelEx.secondaryProgress = (currentExp + addExp).toInt()

        val level = UserSession.getPersonData()?.userLevelDetails?.currentLevel ?: 0
        val addPriceText = " +$totalPrice "
        // Colour bands by level: 0 or less, then each ten levels from 1–9 up to 80–89, with 90 or
        // more sharing the last colour; level 15 picks color_71da8c.
        val colorRes = when (level) {
            in Int.MIN_VALUE..0 -> R.color.color_c4c9c9
            in 1..9 -> R.color.color_c5ccd1
            in 10..19 -> R.color.color_71da8c
            in 20..29 -> R.color.color_36bdfe
            in 30..39 -> R.color.color_9b8eff
            in 40..49 -> R.color.color_f03e62
            in 50..59 -> R.color.color_ffb163
            in 60..69 -> R.color.color_4a80f4
            in 70..79 -> R.color.color_c259ff
            in 80..89 -> R.color.color_f84634
            else -> R.color.color_c60fd3
        }
        val spans = mutableListOf<Any>(ForegroundColorSpan(context.getColor(colorRes)))
        typeface?.let { spans.add(CustomTypefaceSpan(it)) }
        val content = SpanUtils2.append("", context.getString(R.string.send_gifts_string))
        val spannableText = SpanUtils2.appendSpans(content, addPriceText, spans)
        val nextContent = SpanUtils2.append(spannableText, context.getString(R.string.exp_string))
        viewBinding.tvSendGiftExp.text = nextContent
    }

    /**
     * Guarded because refreshBagList and updateSendControlsVisibility may run before the content
     * exists.
     */
    fun showSendControls() {
        if (contentInflated) {
            viewBinding.tvSend.visibility = View.VISIBLE
            viewBinding.etSendCount.visibility = View.VISIBLE
            viewBinding.ivGiftCountSelectorNav.visibility = View.VISIBLE
            viewBinding.viewSendCountMask.visibility = View.VISIBLE
        }
    }

    final override fun applyBottomInset(inset: Int) {
    }

    /**
     * Opens a spacer as tall as the keyboard inset while the keyboard is visible, and collapses it
     * to 0 when the keyboard hides.
     */
    final override fun onInsetsChanged(inset: Int, isVisible: Boolean) {
        viewBinding.spaceKeyboardHeight.updateLayoutParams {
            height = if (isVisible) inset else 0
        }
    }


    /**
     * Dispatches every click target registered in setupContent by view identity.
     */
    override fun onClick(v: View) {
        if (v === viewBinding.root) {
            dismiss()
        } else if (v === viewBinding.viewSendCountMask) {
            // Lucky and blind box gifts cannot open the count list.
            if ((selectedGift?.isLuckyGift == true || selectedGift?.isBlindBox == true)) return
            viewBinding.viewClickMask.visibility = View.VISIBLE
            viewBinding.rvGiftCountSelector.visibility = View.VISIBLE
            // The arrow turns to 0° when the list opens and back to -180° in hideCountSelector.
            viewBinding.ivGiftCountSelectorNav.animate().rotation(0f).setDuration(300).start()
        } else if (v === viewBinding.viewClickMask) {
            hideCountSelector()
        } else if (v === viewBinding.tvCoinCount) {
            // Same text as showFrom.from for each source.
            val rechargeFrom = when (showFrom) {
                ShowFrom.PRIVATE -> "private"
                ShowFrom.HUNTING -> "hunting"
                ShowFrom.CONVERSATION -> "conversation"
                ShowFrom.LIVE -> "live"
                ShowFrom.PREMIUM -> "premium"
                ShowFrom.MULTI_BEAN -> "multi-beam"
            }
            EventTracker2.trackEventWithFrom("gift_popup_recharge_click", rechargeFrom)
            openRecharge()
        } else if (v === viewBinding.ivBannerContent || v === viewBinding.ivBannerNav) {
            // The gift name for tracking is SVIP on the SVIP tab and luckybox for blind boxes.
            // Otherwise it is the second-to-last path segment of desUrl: 'a/b/rose/c' gives
            // 'rose', and a url with no slash gives an empty name.
            val urlWithParams = selectedGift?.desUrl
            val strings = if (urlWithParams != null) urlWithParams.split("/") else null
            val giftName =
                if (isSvipTab) "SVIP"
                else if (selectedGift?.isBlindBox == true) "luckybox"
                else (strings?.getOrNull(strings.size - 2)) ?: ""
            EventTracker2.trackClickGiftBannerSuccess(giftName,showFrom.from)
            // The SVIP tab opens the subscription dialog even without a url; otherwise only a
            // non-blank desUrl opens the web dialog.
            when {
                isSvipTab -> {
                    openSvipDialog()
                }
                !urlWithParams.isNullOrBlank() -> {
                    LiMeWebDialog(context, urlWithParams, showFrom.from, null).show()
                }
            }
        } else if (v === viewBinding.ivLevelDetailsNav) {
            // Falls back to an empty url when the global config has none.
            val levelDetailsUrl = UserSession.getGlobalConfig()?.userLevelInfoUrlForLive ?: ""
            LiMeWebDialog(context, levelDetailsUrl, showFrom.from, null).show()
            // Uses showFrom.from as the source text, except MULTI_BEAN, which is sent as
            // multibeam.
            val levelFrom = when (showFrom) {
                ShowFrom.PRIVATE -> showFrom.from
                ShowFrom.HUNTING -> showFrom.from
                ShowFrom.CONVERSATION -> showFrom.from
                ShowFrom.LIVE -> showFrom.from
                ShowFrom.PREMIUM -> showFrom.from
                ShowFrom.MULTI_BEAN -> "multibeam"
            }
            EventTracker2.trackEnterMylevelDetail(levelFrom)
        } else if (v === viewBinding.tvSend) {
            // The count field is locked and the keyboard closed before any check, so a failed send
            // also ends free entry.
            viewBinding.etSendCount.isEnabled = false
            KeyboardUtils.hideSoftInput(viewBinding.etSendCount)

            if (isBagMode) {
                // Backpack sends check only stock, not coins, SVIP or level: multiplier 1 and
                // count 5 against 3 owned shows the toast.
                val bagGift = selectedBagGift ?: return
                // 如果用户选择"其他"后，直接点击发送按钮，未按回车，此时可能会导致转换异常，设置为默认数字 1
                if (viewBinding.etSendCount.text.toString().toIntOrNull() == null) {
                    resetSendCount()
                }
                val count = viewBinding.etSendCount.text.toString().toIntOrNull() ?: 1
                val multiplier = getGiftCountMultiplier()
                val required = multiplier * count
                if (required > bagGift.giftCount) {
                    ToastUtil.show(context.getString(R.string.not_enough_gifts))
                    return
                }
                listener?.onGiftSend(bagGift.gift, count, true)
            } else {
                // Checks run in the order coins, SVIP tab, user level. The first failure shows a
                // toast and stops; the coin and SVIP failures also open the matching purchase
                // dialog.
                val gift = selectedGift ?: return
                EventTracker2.trackEvent("click_send_gift_button", null)
                // 如果用户选择"其他"后，直接点击发送按钮，未按回车，此时可能会导致转换异常，设置为默认数字 1
                if (viewBinding.etSendCount.text.toString().toIntOrNull() == null) {
                    resetSendCount()
                }
                val count = viewBinding.etSendCount.text.toString().toIntOrNull() ?: 1
                val price = gift.giftPrice
                // Price 20, count 3 and multiplier 2 need 120 coins.
                val totalPrice = price * count

                val multiplier = getGiftCountMultiplier()
                val payPrice = multiplier * totalPrice
                if (!UserSession.hasEnoughCoins(payPrice)) {
                    ToastUtil.show(context.getString(R.string.coins_not_error))
                    openRecharge()
                    return
                }
                if (isSvipTab && !UserSession.isSvip()) {
                    ToastUtil.show(context.getString(R.string.toast_gift_only_svip))
                    openSvipDialog()
                    return
                }
                val userLvl = UserSession.getPersonData()?.userLevelDetails?.currentLevel ?: 0
                val giftLv = gift.unLockLevel
                // The level check applies only on level tabs: a level 8 user cannot send a gift
                // with unLockLevel 10 there.
                if (isUserLvTab && userLvl < giftLv) {
                    ToastUtil.show(context.getString(R.string.level_not_sufficient_string))
                    return
                }
                listener?.onGiftSend(gift, count, false)
            }
        } else if (v === viewBinding.ivBagGift) {
            // Backpack mode hides the pages and tabs as INVISIBLE, so they keep their layout
            // space.
            viewBinding.vpGiftPages.visibility = View.INVISIBLE
            viewBinding.rvGiftTab.visibility = View.INVISIBLE
            viewBinding.ivBagGift.visibility = View.INVISIBLE
            viewBinding.layoutBagGift.visibility = View.VISIBLE
            isBagMode = true
            updateSendControlsVisibility()
            checkShowBannerOrLevel()
            // HUNTING is reported as private, PREMIUM as live and MULTI_BEAN as multibeam.
            val enterFrom = when (showFrom) {
                ShowFrom.PRIVATE -> ShowFrom.PRIVATE.from
                ShowFrom.HUNTING -> ShowFrom.PRIVATE.from
                ShowFrom.CONVERSATION -> ShowFrom.CONVERSATION.from
                ShowFrom.LIVE -> ShowFrom.LIVE.from
                ShowFrom.PREMIUM -> ShowFrom.LIVE.from
                ShowFrom.MULTI_BEAN -> "multibeam"
            }
            EventTracker2.trackEventWithType("enter_backpack", enterFrom)
        } else if (v === viewBinding.ivBagGiftClose) {
            hideBagGift()
        }
    }

    /**
     * Closes the count list and unregisters from the bus, so no events reach a dismissed dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        giftCoinController.bindScope(scope)
        hideCountSelector()

        super.onDismiss(dialog)
        EventBusHelper.unregister(this)
    }

    /**
     * Rounds all four corners of the gift info panel by 20 dp when neither the banner nor the
     * level panel is visible, and squares them when either one is.
     */
    fun updateBannerPadding() {
        val isBannerVisible = viewBinding.layoutBanner.visibility == View.VISIBLE
        val isLevelVisible = viewBinding.layoutLevel.visibility == View.VISIBLE

        if (!isBannerVisible && !isLevelVisible) {
            val radius20 = SizeUtils.dp2px(20f).toFloat()
            viewBinding.layoutGiftInfo.setCornerRadius(radius20, radius20, radius20, radius20)
        } else {
            viewBinding.layoutGiftInfo.setCornerRadius(0f, 0f, 0f, 0f)
        }
    }

    /**
     * Picks the banner url off the main thread, then shows either the banner or the level panel.
     * isBagMode is read once into inBagMode, so both halves use the same mode even if it flips in
     * between.
     */
    fun checkShowBannerOrLevel() {
        scope.launch(Dispatchers.IO) {
            val inBagMode = isBagMode
            val bannerUrl = if (!inBagMode) {
                // Non-SVIP users on the SVIP tab see the app's SVIP banner in Arabic or English
                // instead of the gift's own banner.
                if (isSvipTab && !UserSession.isSvip()) {
                    if (LanguageUtils.isArabic()) UserSession.appConfig?.svipGiftBannerAR
                    else UserSession.appConfig?.svipGiftBannerEN

                } else {
                    // desBanner is parsed once as LanguageBanner JSON and cached on the gift. A
                    // parse failure gives no banner and is tried again on the next call.
                    selectedGift?.let { fixedJson ->
                        val languageBanner = fixedJson.languageBanner ?: try {
                            GsonUtils.fromJson(fixedJson.desBanner, LanguageBanner::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }?.also {
                            fixedJson.languageBanner = it
                        }
                        if (LanguageUtils.isArabic()) languageBanner?.ar else languageBanner?.en
                    }
                }
            } else {
                // Backpack mode reads the same banner fields from the bag item's gift.
                selectedBagGift?.gift?.let { fixedJson ->
                    val languageBanner = fixedJson.languageBanner ?: try {
                        GsonUtils.fromJson(fixedJson.desBanner, LanguageBanner::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }?.also {
                        fixedJson.languageBanner = it
                    }
                    if (LanguageUtils.isArabic()) languageBanner?.ar else languageBanner?.en
                }
            }

            withContext(Dispatchers.Main) {
                // With no banner the level panel is shown, except for non-SVIP users on the SVIP
                // tab in themed mode.
                if (bannerUrl.isNullOrBlank()) {
                    viewBinding.layoutBanner.visibility = View.GONE
                    updateBannerPadding()
                    // 如果是SVIP礼物 但当前用户非SVIP 不显示等级经验值
                    if (!inBagMode && isSvipTab && !UserSession.isSvip()) {
                        hideLevelView()
                    } else {
                        viewBinding.layoutLevel.visibility = View.VISIBLE
                        updateLevelProgress()
                        updateBannerPadding()
                    }
                } else {
                    // The banner and the level panel are never both shown; the corners are
                    // recomputed after each visibility change.
                    hideLevelView()
                    viewBinding.layoutBanner.visibility = View.VISIBLE
                    updateBannerPadding()
                    showBanner(bannerUrl)
                }
            }
        }
    }

    private fun hideLevelView() {
        viewBinding.layoutLevel.visibility = View.GONE
        updateBannerPadding()
    }

    /**
     * Hides the nav arrow on the SVIP tab and for gifts with no desUrl or that are lucky or blind
     * box gifts. It then shows the loading spinner and loads the banner at screen width and 60 dp
     * high, with GiftBannerRequestListener passed as the load listener.
     */
    fun showBanner(bannerUrl: String) {
        val context = viewBinding.layoutBanner.context
        viewBinding.layoutBanner.setBackgroundColor(context.getColor(R.color.color_bg_gift_dialog))
        val isNav = (!isSvipTab && (selectedGift?.desUrl.isNullOrEmpty() || selectedGift?.isLuckyGift == true || selectedGift?.isBlindBox == true)) || isSvipTab
        viewBinding.ivBannerNav.visibility = if (isNav) View.GONE else View.VISIBLE
        viewBinding.pbBannerLoading.visibility = View.VISIBLE
        val imageWidth = ScreenUtils.getScreenWidth()
        val imageHeight = SizeUtils.dp2px(60f)

        val requestListener = GiftBannerRequestListener(this@CommonGiftDialog, bannerUrl)
        viewBinding.ivBannerContent.setGiftBannerImage(bannerUrl, imageWidth, imageHeight, listener = requestListener, loadMode = 1)
    }

    /**
     * Returns to themed mode, restoring the pages and tabs, the send controls and the banner for
     * selectedGift.
     */
    fun hideBagGift() {
        viewBinding.vpGiftPages.visibility = View.VISIBLE
        viewBinding.rvGiftTab.visibility = View.VISIBLE
        viewBinding.ivBagGift.visibility = View.VISIBLE
        viewBinding.layoutBagGift.visibility = View.GONE
        isBagMode = false
        updateSendControlsVisibility()
        checkShowBannerOrLevel()
    }

    fun hideCountSelector() {
        viewBinding.viewClickMask.visibility = View.GONE
        viewBinding.rvGiftCountSelector.visibility = View.GONE
        viewBinding.ivGiftCountSelectorNav.animate().rotation(-180f).setDuration(300).start()
    }

    /**
     * Stores the list, with null stored as empty, so setupContent can use it later. The adapters
     * exist only after inflation and get the list as given, which may be null.
     */
    fun setGiftConfigs(list: List<RoomGiftConfigsData>?) {
        completeGifts = list ?: emptyList()
        tabAdapter?.submitList(list)
        pageAdapter?.submitList(list)
    }

    /**
     * Replaces the options and always appends the R.string.other label last. ['1','10'] becomes
     * ['1','10', other], and a null list leaves only that label. A copy is submitted, so later
     * changes to countOptions do not reach the adapter's list.
     */
    fun setCountOptions(list: List<String>?) {
        countOptions.clear()
        if (list != null) countOptions.addAll(list)
        otherTabLabel = context.getString(R.string.other)
        countOptions.add(otherTabLabel ?: context.getString(R.string.other))
        countAdapter?.submitList(countOptions.toList())
    }

    /**
     * Sets the count to 1 with the cursor at the end, and does nothing before inflation.
     */
    fun resetSendCount() {
        if (contentInflated) {
            viewBinding.etSendCount.setText("1")
            viewBinding.etSendCount.setSelection(viewBinding.etSendCount.length())
        }
    }

    /**
     * Pads the bottom of the gift info panel by the system bottom inset and keeps its other
     * padding.
     */
    final override fun onSystemInsets(insets: Insets) {
        super.onSystemInsets(insets)
        viewBinding.layoutGiftInfo.setPadding(
            viewBinding.layoutGiftInfo.paddingLeft, viewBinding.layoutGiftInfo.paddingTop,
            viewBinding.layoutGiftInfo.paddingRight, insets.bottom
        )
    }
    /**
     * Always reads the balance but writes it to the view only after inflation.
     */
    fun updateCoinCount() {
        val coin = UserSession.coinBalance()
        if (contentInflated) {
            viewBinding.tvCoinCount.text = coin.toString()
        }
    }


    /**
     * Sets the bar's max to the span between the next and current level thresholds, clamped at 0,
     * and its progress to that span minus levelUpExp. Thresholds 400 and 1000 with levelUpExp 150
     * give max 600 and progress 450. It ends by refreshing the send text, whose secondary progress
     * builds on this progress.
     */
    @SuppressLint("SetTextI18n")
    fun updateLevelProgress() {
        val level = UserSession.getPersonData()?.userLevelDetails?.currentLevel
            ?: 0
        viewBinding.pbLevelEx.level = level
        viewBinding.ulvView.setUserLevel(level, true)
        val currentLevelExp = UserSession.getPersonData()?.userLevelDetails?.currentLevelExp
            ?: 0
        val nextUpgradeLevelExp =
            UserSession.getPersonData()?.userLevelDetails?.nextLevelExp
                ?: 0
        val currentAccumulatedExp =
            UserSession.getPersonData()?.userLevelDetails?.levelUpExp
                ?: 0
        val needToCurrentLevel = (nextUpgradeLevelExp - currentLevelExp).run {
            if (this < 0) 0 else this
        }
        val currentLvAlreadyHaveExp = needToCurrentLevel - currentAccumulatedExp
        viewBinding.pbLevelEx.max = needToCurrentLevel
        viewBinding.pbLevelEx.progress = currentLvAlreadyHaveExp
        updateSendGiftText()
    }

    /**
     * Each show rebinds the loader scope, registers for bus events, refreshes coins and page
     * locks, resets the count to a locked 1, restores the selection and reloads the backpack.
     */
    final override fun show() {
        super.show()
        giftCoinController.bindScope(scope)
        EventBusHelper.register(this)
        updateCoinCount()
        pageAdapter?.let { it.notifyItemRangeChanged(0, it.itemCount, "page_lock_state") }
        resetSendCount()
        if (contentInflated) {
            viewBinding.etSendCount.isEnabled = false
        }
        // Keeps the previous gift only when it lies on the page the pager last showed. Otherwise
        // it picks the first gift of that page, or of page 0 when no page was reported: a
        // selection on page 2 with the pager on page 1 yields page 1's first gift.
        val shouldFix = selectedGift != null && completeTabIndex == currentPage

        val targetTabPos = if (shouldFix) completeTabIndex else currentPage.takeIf { it >= 0 } ?: 0
        val targetGiftPos = if (shouldFix) giftPosition else 0
        val targetTab = if (shouldFix) completeSelectedGift else pageAdapter?.getPage(targetTabPos)
        val targetGift = if (shouldFix) selectedGift else targetTab?.gifts?.getOrNull(0)
        if (targetTab != null && targetGift != null) {
            selectGift(targetTabPos, targetTab, targetGiftPos, targetGift)
        }
        loadBagGifts()
    }

    /**
     * Hides the send controls only in backpack mode with an empty backpack; INVISIBLE keeps the
     * row's layout.
     */
    fun updateSendControlsVisibility() {
        if (isBagMode) {
            if (bagGifts.isEmpty()) {
                if (contentInflated) {
                    viewBinding.tvSend.visibility = View.INVISIBLE
                    viewBinding.etSendCount.visibility = View.INVISIBLE
                    viewBinding.ivGiftCountSelectorNav.visibility = View.INVISIBLE
                    viewBinding.viewSendCountMask.visibility = View.INVISIBLE
                }
            } else {
                showSendControls()
            }
        } else {
            showSendControls()
        }
    }

    /** The send listener under the form the chat page writes it in; isBatch is the dialog's isFromBag. */
    interface OnGiftSendListener {
        fun onSend(giftEntity: PP_GiftConfigData, count: Int, isBatch: Boolean)
    }

    /**
     * Same wrapping as the Listener constructor, for the OnGiftSendListener form.
     */
    constructor(context: Context, listener: OnGiftSendListener) : this(context, object : GiftSendListener {
        override fun onGiftSend(gift: PP_GiftConfigData, count: Int, isFromBag: Boolean) {
            listener.onSend(gift, count, isFromBag)
        }
    })

    /** Where the dialog is opened, under the name the chat page uses: each is the ShowFrom of the same name. */
    enum class Scene(val showFrom: ShowFrom) {
        PRIVATE(ShowFrom.PRIVATE),
        HUNTING(ShowFrom.HUNTING),
        CONVERSATION(ShowFrom.CONVERSATION),
        LIVE(ShowFrom.LIVE),
        PREMIUM(ShowFrom.PREMIUM),
        MULTI_BEAN(ShowFrom.MULTI_BEAN)
    }

    /** [setGiftConfigs] under the chat page's name. */
    fun setGiftList(list: List<RoomGiftConfigsData>?) = setGiftConfigs(list)

    /** [setCountOptions] under the chat page's name. */
    fun setBatchList(list: List<String>?) = setCountOptions(list)

    /** [showWithSource] for the scene. */
    fun show(scene: Scene) = showWithSource(scene.showFrom)
}
