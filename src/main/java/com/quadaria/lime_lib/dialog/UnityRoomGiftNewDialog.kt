/*
 * Runs the bottom gift panel for rooms with one or more anchors. It shows tabs and pages of gifts
 * from the shared roomGiftConfigs, a count field, the coin balance, a user-level bar that previews
 * the experience a send would add, and a banner for the chosen gift. Gift choice goes through
 * selectGift, which is called by page clicks, by show() and by the SVIP change event; it stores
 * the gift, works out the tab flags, moves the page highlight, updates the preview and then calls
 * loadBanner. Who receives the gift is tracked by selectedAnchor, showAllAnchors and
 * arrowExpanded; updateAnchorSelection, refreshAnchor and toggleAnchorList keep the seat list, the
 * selected-anchor strip and anchorCount in step. show() registers for EventBus messages and
 * onDismiss unregisters and resets the anchor state, so events are handled between those two
 * calls; setupContent creates the adapters that these methods use.
 */
package com.quadaria.lime_lib.dialog

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import app.lime.audience.GiftPagerAdapter
import app.lime.audience.GiftTabAdapter
import app.lime.audience.MultiGiftAnchorAdapter
import app.lime.audience.MultiGiftSelectAdapter
import app.analytics.EventTracker2
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.marginStart
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import common.AccountManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.DialogUnityGiftNewBinding
import app.callbacks.GiftClickListener
import app.webbridge.BaseAnchorListener
import com.quadaria.lime_lib.interf.MultiGiftClickListener
import com.cytalix.uselib.bianjava.LanguageBanner
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.PP_UserLevelRspData
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor
import com.cytalix.uselib.bianjava.multi.RoomGiftConfigsData
import com.cytalix.uselib.dialog.BaseBindingDialog
import com.cytalix.uselib.view.UserLevelView
import decoration.SpaceItemDecoration
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.gift.GiftCountAdapter2
import app.dialog2.AnchorListAnimationListener
import app.dialog2.AnchorListHideListener
import app.dialog2.AnchorListShowListener
import app.dialog2.CountEditorActionListener
import app.dialog2.GiftCountFocusListener
import app.dialog2.GiftListAnimationListener
import app.dialog2.GiftPageChangeCallback
import app.dialog2.GiftTabSelectListener
import app.language.LanguageUtils
import listener.ItemOpListener
import app.loading.HttpRequestDelegate
import logger.log
import logger.logD
import app.lime.MultiBeamDelegate
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.actions.UserSession
import app.ui.loadImageWithOptions
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setMarginEnd
import app.ui.setMarginsOrDefault
import app.ui.setVisible
import widget.setLevelProgressColors

/**
 * giftClickListener is cast to MultiGiftClickListener for the anchor detail, account and
 * private-chat actions, while recharge uses only the BaseAnchorListener part. spanCount also
 * serves as rechargeType.
 */
open class UnityRoomGiftNewDialog(
    val activity: FragmentActivity,
    val giftClickListener: BaseAnchorListener,
    val readCallback: (String) -> Unit,
    private val openUrlCallback: (String) -> Unit,
    val rechargeFrom: String = "",
    val isPremium: Boolean = false,
    val spanCount: Int = 3,
) : BaseBindingDialog<DialogUnityGiftNewBinding>(activity), View.OnClickListener {


    /** The panel's kind for the server: 3 in a multi room (3 columns), 2 in a video room. */
    val rechargeType: Int
        get() = spanCount

    /**
     * True while the drop-down seat list is open. toggleAnchorList flips it, and onDismiss and
     * updateAnchorSelection close the list before they change any other state.
     */
    private var arrowExpanded = false
    /**
     * The single anchor that gifts target when showAllAnchors is false. When it is null,
     * refreshAnchor falls back to the first seat in the list.
     */
    private var selectedAnchor: LiMeMultiAnchor? = null
    var giftHelper: HttpRequestDelegate? = null
    /**
     * Holds every seat shown in the drop-down list; its item count becomes anchorCount in
     * all-anchors mode.
     */
    private var anchorListAdapter: MultiGiftAnchorAdapter? = null
    /**
     * Backs the horizontal strip, which shows either the selected anchor alone or every seat,
     * depending on selectMode.
     */
    private var selectAnchorAdapter: MultiGiftSelectAdapter? = null
    /**
     * True in "send to all" mode. It sets anchorCount, the strip width and which header widgets
     * are visible.
     */
    private var showAllAnchors = false

    /**
     * Handles rows of the drop-down seat list. A detail tap opens that anchor's account; a row tap
     * makes it the selected anchor and closes the list.
     */
    private val anchorListListener = object : ItemOpListener {
        override fun onDetailClick(position: Int) {
            TAG.logD("弹出主播详情资料    $position")
            anchorListAdapter?.getItem(position)?.let { item ->
                (giftClickListener as MultiGiftClickListener).accountClick(item)
            }
        }

        override fun onItemClick(position: Int) {
            selectedAnchor = anchorListAdapter?.getItem(position)
            // The strip is rebuilt before the list collapses, so the new anchor is already shown
            // when the animation ends.
            refreshAnchor(this@UnityRoomGiftNewDialog)
            if (arrowExpanded) {
                toggleAnchorList()
            }
        }
    }

    /**
     * Handles the strip. Tapping it in single mode opens or closes the drop-down list; in
     * all-anchors mode a tap does nothing.
     */
    private val selectAnchorListener = object : ItemOpListener {
        override fun onDetailClick(position: Int) {
            TAG.logD("弹出主播详情资料")
            selectAnchorAdapter?.getItem(position)?.let { item ->
                (giftClickListener as MultiGiftClickListener).accountClick(item)
            }
        }

        override fun onItemClick(position: Int) {
            if (!showAllAnchors) {
                toggleAnchorList()
            }
        }

    }

    private val tabClickListener = GiftTabSelectListener(this)

    /**
     * Creates the adapters and listeners that later calls depend on. The page adapter's selection
     * callback leads to selectGift, and the lists are submitted only after every adapter exists.
     */
    override fun setupContent() {
        applyBottomStyle()

        println("UnityRoomGiftDialog init")

        viewBinding.layArrow.setOnClickListener(this)
        viewBinding.llGiftAll.setOnClickListener(this)
        viewBinding.dugViewRecharge.setOnClickListener(this)
        viewBinding.ivGoPrivate.setOnClickListener(this)
        // The count field does not open the soft keyboard just because it gains focus.
        viewBinding.dugEtCount.showSoftInputOnFocus = false
        viewBinding.viewData.setOnClickListener(this)
        // Placeholder preview text; show() calls updateLevelProgress, which replaces it with price
        // × count × anchors.
        viewBinding.tvLevelExNumber.text = " +20 "
        // The bar's max is the experience span of the current level, and its progress is that span
        // minus the experience still needed. For example, currentLevelExp 1000, nextLevelExp 1500
        // and levelUpExp 200 give max 500 and progress 300. Missing level data gives 0 and 0.
        val levelExpRange = (UserSession.personData?.userLevelDetails?.nextLevelExp
            ?: 0) - (UserSession.personData?.userLevelDetails?.currentLevelExp ?: 0)
        viewBinding.progressLevelEx.max = levelExpRange.toFloat()
        viewBinding.progressLevelEx.progress =
            (levelExpRange - (UserSession.personData?.userLevelDetails?.levelUpExp ?: 0)).toFloat()

        UserLevelView.postLevel(
            viewBinding.dsgUlv,
            UserSession.personData?.userLevelDetails?.currentLevel ?: 0
        )
        viewBinding.progressLevelEx.setLevelProgressColors(
            UserSession.personData?.userLevelDetails?.currentLevel ?: 0
        )

        viewBinding.rcAnchorList.layoutManager = LinearLayoutManager(context)
        anchorListAdapter =
            MultiGiftAnchorAdapter(context).also { it.clickHandler = anchorListListener }
        viewBinding.rcAnchorList.adapter = anchorListAdapter

        viewBinding.rcSelectAnchor.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        selectAnchorAdapter =
            MultiGiftSelectAdapter(context).also { it.clickHandler = selectAnchorListener }
        viewBinding.rcSelectAnchor.adapter = selectAnchorAdapter
        // A negative spacing of 5dp makes the avatars in the strip overlap.
        viewBinding.rcSelectAnchor.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(-5f)))

        with(viewBinding) {
            // Private chat is enabled only when privateChatFlag is 1; with no anchor selected yet,
            // the button starts disabled.
            ivGoPrivate.isEnabled = selectedAnchor?.privateChatFlag == 1
            // Opens the count picker together with the dim overlay behind it.
            viewCount.setOnClickListener {
                dugViewAll.setVisible()
                dugRvCount.setVisible()
            }
            dugEtCount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // An empty or null text returns early, so clearing the field leaves the
                    // preview unchanged until a digit is typed.
                    val firstChar = try {
                        if (s == null || s.isEmpty()) {
                            return
                        }
                        s[0]
                    } catch (e: Exception) {
                        return
                    }
                    try {
                        // Drop a leading zero from the typed count
                        if (firstChar == '0') {
                            dugEtCount.setText(s.subSequence(1, s.length))
                            // Puts the cursor back at the end after the text is rewritten.
                            dugEtCount.setSelection(dugEtCount.length())
                        }
                        updateLevelProgress()
                    } catch (e: Exception) {
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            dugEtCount.isCursorVisible = false
            // Editor actions and focus changes are handed to helper listeners that receive this
            // dialog.
            dugEtCount.setOnEditorActionListener(CountEditorActionListener(this@UnityRoomGiftNewDialog))
            dugEtCount.onFocusChangeListener = GiftCountFocusListener(this@UnityRoomGiftNewDialog)
            // Tapping the overlay closes the count picker.
            dugViewAll.setOnClickListener {
                hideAllAnchors()
            }
            ivLevelInfo.setOnClickListener {
            }
            dugTvSend.setDebouncedClickListener {
            }

            pbBannerLoading.setBackgroundColor(Color.TRANSPARENT)
            pbBannerLoading.progressTintList =
                ColorStateList.valueOf(Color.WHITE)
            // Ignored once the dialog is no longer showing; otherwise it passes the gift's desUrl
            // to readCallback. Nothing happens when desUrl is null.
            ivBannerNav.setDebouncedClickListener {
                if (!isShowing) {
                    return@setDebouncedClickListener
                }
                selectedGift?.desUrl?.let { readCallback.invoke(it) }

            }
            // Banner taps after dismissal are ignored; otherwise handleBannerClick chooses between
            // the SVIP page and the gift's link.
            ivBanner.setDebouncedClickListener {
                if (!isShowing) {
                    return@setDebouncedClickListener
                }
                handleBannerClick()
            }

            rcTab.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            tabAdapter = GiftTabAdapter(context).also { it.listener = tabClickListener }
            viewBinding.rcTab.adapter = tabAdapter
            // The callback gets the page index and the tapped gift, and selectGift stores that
            // index as selectedGiftIndex.
            pagerAdapter = GiftPagerAdapter(activity) { index, gift ->
                selectGift(index, gift)
            }
            vp2.adapter = pagerAdapter
            // Keeps every gift page alive off screen. The lower bound of 1 is needed because
            // ViewPager2 rejects a limit of 0.
            vp2.offscreenPageLimit = if (roomGiftConfigs.size < 1) 1 else roomGiftConfigs.size

            vp2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            vp2.registerOnPageChangeCallback(GiftPageChangeCallback(this@UnityRoomGiftNewDialog))

            // reverseLayout makes the count list fill from the bottom up, next to the count field.
            dugRvCount.layoutManager =
                LinearLayoutManager(context).apply { this.reverseLayout = true }
            // Choosing a count closes the picker and its overlay.
            countAdapter = GiftCountAdapter2(context) {
                hideAllAnchors()
            }
            dugRvCount.adapter = countAdapter

            // The count list is filled from tabTitles, which gets "Other" added here.
            tabTitles.add("Other")
            countAdapter?.setItems(tabTitles)
            tabAdapter?.submitList(roomGiftConfigs)

            pagerAdapter?.submitList(roomGiftConfigs)
        }
    }

    /**
     * The bottom spacer takes the bar height. When the bar is reported visible with height 0,
     * editing ends: the field is disabled and, if blank, reset to "1" with the cursor after it, so
     * the count does not stay empty.
     */
    final override fun onBarVisibilityChanged(height: Int, bottomVisible: Boolean) {
        val lp = viewBinding.spaceLayoutBottom.layoutParams as ConstraintLayout.LayoutParams
        lp.height = height
        viewBinding.spaceLayoutBottom.layoutParams = lp

        if (bottomVisible && height <= 0) {
            viewBinding.dugEtCount.isEnabled = false
            if (viewBinding.dugEtCount.text.toString().isEmpty()) {
                viewBinding.dugEtCount.setText("1")
                viewBinding.dugEtCount.setSelection(1)
            }
        }
    }

    /**
     * Insets above 20dp are reduced by 15dp. For example, at density 3 an inset of 90px (more than
     * 60px) becomes 90 − 45 = 45px, while a 48px inset is used as it is.
     */
    final override fun applyBottomInset(bottomInset: Int) {
        val adjustedInset = if (bottomInset > SizeUtils.dp2px(20f)) {
            bottomInset - SizeUtils.dp2px(15f)
        } else {
            bottomInset
        }

        viewBinding.layout.setPadding(
            viewBinding.layout.paddingLeft,
            viewBinding.layout.paddingTop,
            viewBinding.layout.paddingRight,
            adjustedInset
        )
    }

    /**
     * The Gson instance is created only when a gift's desBanner is first parsed.
     */
    private val gsonLazy = lazy { Gson() }

    companion object {
        // Syncs the selected-anchor strip with the single/all-anchors mode
        fun refreshAnchor(dialog: UnityRoomGiftNewDialog) {
            dialog.selectAnchorAdapter?.selectMode = dialog.showAllAnchors
            if (!dialog.showAllAnchors) {
                try {
                    // With no selection, the first seat is used. On an empty seat list the
                    // exception from the lookup is caught, so selectedAnchor stays null and the
                    // strip is cleared.
                    if (dialog.selectedAnchor == null) {
                        dialog.selectedAnchor = dialog.anchorListAdapter?.items?.get(0)
                    }
                } catch (e: Exception) {
                }
                dialog.selectAnchorAdapter?.also { adapter ->
                    val anchor = dialog.selectedAnchor
                    adapter.items.clear()
                    anchor?.also { adapter.items.add(it) }
                    adapter.notifyDataSetChanged()
                }
                // For a host the private-chat button is made invisible, so it keeps its space. For
                // other anchors it is shown and enabled only when privateChatFlag is 1.
                if (dialog.selectedAnchor?.isHost == true) {
                    dialog.viewBinding.ivGoPrivate.setInvisible()
                } else {
                    dialog.viewBinding.ivGoPrivate.setVisible()
                    dialog.viewBinding.ivGoPrivate.isEnabled =
                        dialog.selectedAnchor?.privateChatFlag == 1
                }
                // This tracking event fires on every single-mode refresh, including refreshes that
                // come from seat updates.
                EventTracker2.track("click_host_switch_success", null)
            } else {
                (dialog.selectAnchorAdapter)?.also { adapter ->
                    adapter.submitList(dialog.anchorListAdapter?.items)
                }
            }
        }

        /**
         * Lives in the companion object, so all dialog instances share one list of tabs and gifts.
         * setupContent submits it to both the tab adapter and the page adapter, and show() reads
         * the first gift of a page from it.
         */
        val roomGiftConfigs = ArrayList<RoomGiftConfigsData>()
    }

    /**
     * Screen width in dp, converted once and reused as the banner's request width.
     */
    private val bannerWidthLazy = lazy {
        SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat())
    }

    /**
     * Both tab flags are recomputed in selectGift from the title of the selected tab ("SVIP" and
     * "User Lv").
     */
    var isSvipTab = false
    var isUserLevelTab = false
    var selectedGift: PP_GiftConfigData? = null
    /**
     * Page index of the selected gift. show() compares it with tabIndex to decide whether to keep
     * the current gift.
     */
    private var selectedGiftIndex = 0

    /** The page of the selected gift, under the name the gift list's result handler reads it by. */
    val mGiftTag: Int
        get() = selectedGiftIndex

    /** Set when a fresh gift list re-selects the gift (the list's result handler sets it). */
    var nRocketCountUp = false
    /**
     * The page show() starts from when no gift is selected yet, or when the selected gift is on
     * another page.
     */
    var tabIndex = 0
    private var countAdapter: GiftCountAdapter2? = null
    private val tabTitles = ArrayList<String>()
    var tabAdapter: GiftTabAdapter? = null
    private var pagerAdapter: GiftPagerAdapter? = null
    var pendingFlag = false
    /**
     * Multiplier for the experience preview: 1 in single mode and the number of seats in all mode.
     */
    private var anchorCount = 1
    /**
     * A null or empty url hides the banner and shows either the level row or, on a locked SVIP
     * tab, nothing but the rounded background. Otherwise the banner replaces the level row with a
     * spinner until the image loads or fails.
     */
    fun loadBanner(url: String?) {
        if (url.isNullOrEmpty()) {
            viewBinding.layoutBanner.setInvisible()
            if (isSvipTab && !UserSession.isSvip()) {
                viewBinding.llLevel.setInvisible()
                viewBinding.layout.setBackgroundResource(R.drawable.shape_corners_top_20_solid_black)
            } else {
                viewBinding.llLevel.setVisible()
                viewBinding.layout.setBackgroundResource(R.drawable.shape_solid_black)
            }
            return
        }
        viewBinding.llLevel.setInvisible()
        viewBinding.layoutBanner.setVisible()
        viewBinding.layoutBanner.setBackgroundResource(R.drawable.shape_corners_top_20_solid_black)
        viewBinding.pbBannerLoading.setVisible()
        viewBinding.ivBannerNav.setGone()
        viewBinding.ivBannerError.setGone()
        viewBinding.layout.setBackgroundResource(R.drawable.shape_solid_black)
        // The arrow that opens the gift link appears only for ordinary gifts that have a desUrl:
        // not on the SVIP tab, not lucky gifts, not blind boxes.
        if (!isSvipTab && !selectedGift?.desUrl.isNullOrEmpty() && selectedGift?.isLuckyGift != true && selectedGift?.isBlindBox != true) {
            viewBinding.ivBannerNav.setVisible()
        } else {
            viewBinding.ivBannerNav.setGone()
        }
        // The image stays invisible until onResourceReady, so a half-loaded banner is never shown.
        viewBinding.ivBanner.setInvisible()
        viewBinding.ivBanner.loadImageWithOptions(
            url = url,
            width = bannerWidthLazy.value,
            height = 60,
            listener = object : RequestListener<Drawable> {
                // Returning true tells Glide the failure is handled here. The error icon then
                // retries by calling loadBanner again with the same url.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The isShowing check stops the callback from changing views of a dialog that
                    // was dismissed while the image was loading.
                    if (isShowing) {
                        viewBinding.pbBannerLoading.setGone()
                        viewBinding.ivBanner.setInvisible()
                        viewBinding.ivBannerError.setVisible()
                        viewBinding.layoutBanner.setBackgroundResource(R.drawable.shape_corners_top_20_solid_black)
                        viewBinding.ivBannerError.setDebouncedClickListener {
                            loadBanner(url)
                        }
                    }
                    return true
                }

                // Returning false lets Glide put the drawable into the image view itself. The
                // impression events below are sent even if the dialog is no longer showing.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    LogUtils.d("onResourceReady")
                    if (isShowing) {
                        viewBinding.pbBannerLoading.setGone()
                        viewBinding.ivBannerError.setGone()
                        viewBinding.ivBanner.setVisible()
                        viewBinding.layoutBanner.setBackgroundColor(Color.TRANSPARENT)
                    }

                    // The gift type is the second-last path segment of desUrl. For example,
                    // "x/event/page" gives "event". A url with no "/" looks up index −1, which
                    // gives null and therefore "".
                    val arr =
                        selectedGift?.desUrl?.split("/")
                    val giftType = when {
                        isSvipTab -> "SVIP"
                        selectedGift?.isBlindBox == true -> "luckybox"
                        arr != null -> arr.getOrNull(arr.size - 2).orEmpty()
                        else -> ""
                    }

                    // A LiMeVideoGiftNewDialog reports "premium" or "live" depending on isPremium;
                    // every other instance reports "multi-beam".
                    val isVideoDialog = this@UnityRoomGiftNewDialog is LiMeVideoGiftNewDialog
                    EventTracker2.trackViewGiftBanner(
                        giftType,
                        if (isVideoDialog) (if (isPremium) "premium" else "live") else "multi-beam"
                    )

                    // The SVIP ad impression is logged only on the SVIP tab, and only for users
                    // who are not SVIP.
                    val hasNotSvip = (isSvipTab && !UserSession.isSvip())

                    if (hasNotSvip) {
                        EventTracker2.trackViewSvipAd(
                            if (isVideoDialog) {
                                if (isPremium) "premium_gift_svip_banner" else "live_gift_svip_banner"
                            } else {
                                "multibean_gift_svip_banner"
                            }
                        )
                    }
                    return false
                }

            },
            loadType = 1
        )
    }

    /**
     * Works out the same gift type and room label as the banner impression, so the click event can
     * be matched to it.
     */
    private fun handleBannerClick() {
        val arr = selectedGift?.desUrl?.split("/")
        val giftType = when {
            isSvipTab -> "SVIP"
            selectedGift?.isBlindBox == true -> "luckybox"
            arr != null -> arr.getOrNull(arr.size - 2).orEmpty()
            else -> ""
        }

        val isVideoDialog = this is LiMeVideoGiftNewDialog
        EventTracker2.trackClickGiftBannerSuccess(
            giftType,
            if (isVideoDialog) (if (isPremium) "premium" else "live") else "multi-beam"
        )

        when {
            // The SVIP tab always opens the SVIP page, with an entrance type for the room kind;
            // the dialog stays open.
            isSvipTab -> {
                val entranceType = if (isVideoDialog) {
                    if (isPremium) "premium_gift_svip_banner" else "live_gift_svip_banner"
                } else {
                    "multibean_gift_svip_banner"
                }
                LiMeDelegate.jumpSvipFragment(
                    entranceType,
                    4
                )
            }

            // A non-SVIP banner with a desUrl opens it and closes the dialog. A blank desUrl does nothing.
            selectedGift?.desUrl.isNullOrBlank().not() -> {
                selectedGift?.desUrl?.let { getOpenUrlCallback().invoke(it) }
                dismiss()
            }
        }
    }

    /**
     * The view that was tapped picks the action; views not listed here are ignored.
     */
    final override fun onClick(view: View?) {
        when (view) {
            // In all-anchors mode the arrow returns to single mode; otherwise it opens or closes
            // the seat list.
            viewBinding.layArrow -> {
                if (showAllAnchors) {
                    showAllAnchors = false
                    updateAnchorSelection()
                } else {
                    toggleAnchorList()
                }
            }
            // Enters all-anchors mode, which hides the private button and multiplies the preview
            // by the seat count.
            viewBinding.llGiftAll -> {
                showAllAnchors = true
                updateAnchorSelection()
                EventTracker2.track("click_gift_send_all_in_multibeam", null)
            }

            viewBinding.dugViewRecharge -> {
                giftClickListener.rechargeClick()
            }
            // The private-chat action gets the panel's current height along with the selected
            // anchor.
            viewBinding.ivGoPrivate -> {
                selectedAnchor?.also {
                    (giftClickListener as MultiGiftClickListener).gotoPrivateClick(viewBinding.layout.height, it)
                }
            }
            // Uses the first anchor in the strip. The dialog is dismissed before the account is
            // opened.
            viewBinding.viewData -> {
                selectAnchorAdapter?.also {
                    val anchor = it.getItem(0)
                    anchor?.also { an ->
                        dismiss()
                        (giftClickListener as MultiGiftClickListener).accountClick(an)
                    }
                }
            }
        }
    }

    /**
     * Open so that a subclass can supply a different link handler to handleBannerClick.
     */
    open fun getOpenUrlCallback(): (String) -> Unit = openUrlCallback

    /**
     * Puts the anchor state back to a collapsed, single-anchor view. The list is collapsed first,
     * so the updateAnchorSelection that follows finds arrowExpanded already false and does not
     * toggle again.
     */
    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (arrowExpanded) {
            toggleAnchorList()
        }
        if (showAllAnchors) {
            showAllAnchors = false
            updateAnchorSelection()
        }

        hideAllAnchors()

        EventBusHelper.unregister(this)
    }

    /**
     * Runs on the main thread, so views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(it: EventMessage) {
        when (it.what) {
            "EVENT_PRIVATE_STATUS_CHANGE" -> {
                // Copies the new private-chat flag onto every seat whose anchorAccountId equals
                // the payload's anchorId, and onto the selected anchor too. The list is then
                // resubmitted and the strip refreshed. Nothing happens when the payload or the
                // seat list is null.
                val anchor = it.payload as LiMeMultiAnchor?
                anchor?.also { newAnchor ->
                    val anchorList = MultiBeamDelegate.anchorList ?: return
                    for (s in anchorList) {
                        if (s.anchorAccountId == newAnchor.anchorId) {
                            s.privateChatFlag = newAnchor.privateChatFlag
                            "setAnchorSeat--  anchor = ${GsonUtils.toJson(s)}".log()
                        }
                    }
                    if (selectedAnchor?.anchorAccountId == newAnchor.anchorId) {
                        selectedAnchor?.privateChatFlag = newAnchor.privateChatFlag
                    }
                    TAG.logD("setAnchorList--")
                    anchorListAdapter?.submitList(anchorList)
                    updateAnchorSelection()
                }
            }
            "EVENT_COIN_CHANGE" -> {
                updateCoins()

                updateLevelProgress()
            }

            "EVENT_SVIP_CHANGED" -> {
                // Page locks are refreshed and the current gift is selected again, so the SVIP tab
                // flags, the banner and the preview are rebuilt for the new status.
                pagerAdapter?.notifyLockChanged()
                selectGift(selectedGiftIndex, selectedGift)

                updateCoins()

                updateLevelProgress()
            }

            "EVENT_REFRESH_SEAT" -> {
                val seatList = MultiBeamDelegate.anchorList
                "setAnchorSeat--  anchor = $seatList".log()
                // When only one seat remains it becomes the selected anchor, so the strip follows
                // it.
                if (seatList?.size == 1) {
                    selectedAnchor = seatList[0]
                }

                TAG.logD("setAnchorList--")
                anchorListAdapter?.submitList(seatList)
                updateAnchorSelection()
            }
            "EVENT_IM_USER_LEVEL_CHANGE" -> {
                // Locks are refreshed only on a level-up; the bar is refreshed for any level
                // change.
                val levelRspData = it.payload as PP_UserLevelRspData?
                if (levelRspData?.isLevelUp == true) {
                    pagerAdapter?.notifyLockChanged()
                }
                updateLevelProgress()
            }
        }
    }

    /**
     * Hides the overlay and the count list that viewCount opens.
     */
    fun hideAllAnchors() {
        viewBinding.dugViewAll.setGone()
        viewBinding.dugRvCount.setGone()
    }

    private fun updateCoins() {
        viewBinding.tvCoins.text = UserSession.coins.toString()
    }

    @SuppressLint("SetTextI18n")
    private fun updateLevelProgress() {
        val levelExpRange = (UserSession.personData?.userLevelDetails?.nextLevelExp
            ?: 0) - (UserSession.personData?.userLevelDetails?.currentLevelExp ?: 0)
        viewBinding.progressLevelEx.max = levelExpRange.toFloat()
        viewBinding.progressLevelEx.progress =
            (levelExpRange - (UserSession.personData?.userLevelDetails?.levelUpExp ?: 0)).toFloat()
        UserLevelView.postLevel(
            viewBinding.dsgUlv,
            UserSession.personData?.userLevelDetails?.currentLevel ?: 0
        )
        viewBinding.tvLevelExNumber.text =
            " +${(selectedGift?.giftPrice ?: 0) * (viewBinding.dugEtCount.text.toString().toIntOrNull() ?: 0) * (anchorCount)} "

        viewBinding.progressLevelEx.setLevelProgressColors(
            UserSession.personData?.userLevelDetails?.currentLevel ?: 0
        )
        viewBinding.progressLevelEx.secondaryProgress =
            viewBinding.progressLevelEx.progress + (selectedGift?.giftPrice ?: 0) * (viewBinding.dugEtCount.text.toString().toIntOrNull()
                ?: 0) * (anchorCount)
    }

    /**
     * Registers for events, refreshes the balance, the bar and the page locks, and resets the
     * count to "1" with editing off before a gift is chosen.
     */
    final override fun show() {
        super.show()
        EventBusHelper.register(this)

        updateCoins()

        updateLevelProgress()
        pagerAdapter?.notifyLockChanged()

        viewBinding.dugEtCount.setText("1")
        viewBinding.dugEtCount.isEnabled = false
        // If a gift was selected on a page other than tabIndex, the first gift of tabIndex is
        // chosen. Otherwise the previous gift is selected again, or, if there is none, the first
        // gift of tabIndex. With no configs this passes null, which leaves no banner.
        if (selectedGift != null && tabIndex != selectedGiftIndex) {
            selectGift(tabIndex, roomGiftConfigs.getOrNull(tabIndex)?.gifts?.firstOrNull())
        } else {
            selectedGift?.also {
                selectGift(selectedGiftIndex, it)
            } ?: selectGift(tabIndex, roomGiftConfigs.getOrNull(tabIndex)?.gifts?.firstOrNull())
        }
    }

    @SuppressLint("SetTextI18n")
    fun selectGift(index: Int, gift: PP_GiftConfigData?) {

        // The banner is reset first; loadBanner at the end decides what is finally shown.
        viewBinding.layoutBanner.setInvisible()
        viewBinding.layout.setBackgroundResource(R.drawable.shape_corners_top_20_solid_black)

        val giftId = gift?.giftId
        val giftPrice = gift?.giftPrice
        val giftName = gift?.giftName

        // For a null gift the three values are null, and org.json's put then stores no key for
        // them.
        val giftClickParams = JSONObject().apply {
            put("giftId", giftId)
            put("gift_coins", giftPrice)
            put("gift_name", giftName)
        }

        EventTracker2.trackEvent(
            "click_gift", giftClickParams
        )

        // Blind boxes and lucky gifts are always sent one at a time, so the count picker is hidden
        // and the field is fixed at "1".
        if (gift?.isBlindBox == true || gift?.isLuckyGift == true) {
            viewBinding.dugViewCount.setGone()
            viewBinding.dugEtCount.isEnabled = false
            viewBinding.dugEtCount.setText("1")
        } else {
            viewBinding.dugViewCount.setVisible()
            viewBinding.dugEtCount.isEnabled = true
        }
        selectedGift = gift
        isSvipTab =
            tabAdapter?.let { adapter -> adapter.items?.getOrNull(adapter.selectedPosition) }?.title == "SVIP"
        isUserLevelTab =
            tabAdapter?.let { adapter -> adapter.items?.getOrNull(adapter.selectedPosition) }?.title == "User Lv"
        selectedGiftIndex = index
        // Nothing changes when the same page and gift are already highlighted. Otherwise the page
        // adapter at the old selectedIndex (when it is 0 or more) and the one at the new position
        // both receive the new gift id.
        pagerAdapter?.let {
            val giftId = selectedGift?.giftId ?: 0
            val position = selectedGiftIndex
            if (it.selectedIndex == position && it.pendingHighlight == giftId) {
                return@let
            }
            val nestedAdapters = it.pageAdapters
            if (it.selectedIndex >= 0) nestedAdapters[it.selectedIndex]?.selectedGiftId =
                giftId
            it.selectedIndex = position
            it.pendingHighlight = giftId
            nestedAdapters[position]?.selectedGiftId = giftId
        }

        // Same preview formula as updateLevelProgress, applied without redrawing the rest of the
        // bar.
        viewBinding.tvLevelExNumber.text =
            " +${(selectedGift?.giftPrice ?: 0) * (viewBinding.dugEtCount.text.toString().toIntOrNull() ?: 0) * (anchorCount)} "
        viewBinding.progressLevelEx.secondaryProgress =
            viewBinding.progressLevelEx.progress + (selectedGift?.giftPrice ?: 0) * (viewBinding.dugEtCount.text.toString().toIntOrNull()
                ?: 0) * (anchorCount)

        // On the SVIP tab without SVIP, the level row is hidden and the configured SVIP banner is
        // shown, in the Arabic or the English version.
        if (isSvipTab && !UserSession.isSvip()) {
            viewBinding.llLevel.setInvisible()
            viewBinding.layoutBanner.setInvisible()
            viewBinding.layout.setBackgroundResource(com.cytalix.uselib.R.drawable.shape_corners_top_20_solid_black)
            if (LanguageUtils.isArabic()) {
                loadBanner(UserSession.appConfig?.svipGiftBannerAR)
            } else {
                loadBanner(UserSession.appConfig?.svipGiftBannerEN)
            }
        } else {
            selectedGift?.also {
                // desBanner is parsed only once and cached on the gift as languageBanner. A failed
                // parse leaves it null, so loadBanner gets null and hides the banner.
                if (it.languageBanner == null) {
                    try {
                        it.languageBanner = gsonLazy.value.fromJson(
                            it.desBanner,
                            LanguageBanner::class.java
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (LanguageUtils.isArabic()) {
                    loadBanner(it.languageBanner?.ar)
                } else {
                    loadBanner(it.languageBanner?.en)
                }
            } ?: run {
                // With no gift selected, the level row is shown and the banner hidden.
                viewBinding.llLevel.setVisible()
                loadBanner(null)
            }
        }
    }

    /**
     * Opening grows the list from 0 to (seats × 38 + 36)dp over 200ms while the arrow turns 0→180;
     * for example, 3 seats give 150dp. Closing shrinks it from its current height to 0 over 100ms
     * while the arrow turns 180→360. If the seat items are null, only the arrow turns.
     */
    private fun toggleAnchorList() {
        arrowExpanded = !arrowExpanded
        if (arrowExpanded) {
            val arrowAnimation = ObjectAnimator.ofFloat(viewBinding.layArrow, "rotation", 0f, 180f)
            val height: ValueAnimator? = anchorListAdapter?.let { adapter ->
                adapter.items?.let { list ->
                    ValueAnimator.ofInt(0, SizeUtils.dp2px((list.size * 38 + 36).toFloat())).apply {
                        addUpdateListener(AnchorListAnimationListener(this@UnityRoomGiftNewDialog))
                        addListener(AnchorListShowListener(this@UnityRoomGiftNewDialog))
                    }
                }
            }


            AnimatorSet().apply {
                duration = 200
                interpolator = DecelerateInterpolator(1.5f)
                height?.let {
                    playTogether(arrowAnimation, it)
                } ?: playTogether(arrowAnimation)
                start()
            }
            EventTracker2.track("receive_gift_click", null)
        } else {
            val arrowAnimation = ObjectAnimator.ofFloat(viewBinding.layArrow, "rotation", 180f, 360f)
            val height: ValueAnimator? = anchorListAdapter?.let { adapter ->
                adapter.items?.let {
                    ValueAnimator.ofInt(viewBinding.rcAnchorList.height, 0).apply {
                        addUpdateListener(GiftListAnimationListener(this@UnityRoomGiftNewDialog))
                        addListener(AnchorListHideListener(this@UnityRoomGiftNewDialog))
                    }
                }
            }

            AnimatorSet().apply {
                duration = 100
                height?.let {
                    playTogether(arrowAnimation, it)
                } ?: playTogether(arrowAnimation)
                start()
            }
        }
    }

    /**
     * Collapses the list, refreshes the strip, swaps the header widgets and lays out the strip for
     * the current mode, then calls updateLevelProgress last so the preview uses the new
     * anchorCount.
     */
    private fun updateAnchorSelection() {
        if (arrowExpanded) {
            toggleAnchorList()
        }

        refreshAnchor(this@UnityRoomGiftNewDialog)

        viewBinding.clickShowAllView.visibility = if (showAllAnchors) View.GONE else View.VISIBLE
        viewBinding.llGiftAll.visibility = if (showAllAnchors) View.GONE else View.VISIBLE
        viewBinding.viewData.visibility = if (showAllAnchors) View.GONE else View.VISIBLE
        viewBinding.tvAll.visibility = if (showAllAnchors) View.VISIBLE else View.GONE
        if (showAllAnchors) {
            viewBinding.ivGoPrivate.setGone()
            // A null seat list counts as one anchor.
            anchorCount = anchorListAdapter?.items?.size ?: 1
            // Strip width is 31 per anchor plus 50. For example, 4 anchors give SizeUtils.dp2px(174f). The
            // end margin below leaves exactly that width after marginStart.
            val w = SizeUtils.dp2px((anchorCount * 31 + 50).toFloat())
            viewBinding.laySelectAnchor.setMarginEnd(AccountManager.screenWidth() - w - viewBinding.laySelectAnchor.marginStart)
            (viewBinding.layArrow.layoutParams as ConstraintLayout.LayoutParams).endToEnd =
                R.id.layout
            // In all mode the arrow is attached to the end of the panel and turned sideways: 90°
            // for Arabic and −90° otherwise.
            viewBinding.layArrow.setMarginsOrDefault(
                end = SizeUtils.dp2px(24.5f)
            )
            viewBinding.layArrow.setBackgroundResource(R.drawable.lime_multi_gift_arrow_back_bg)
            viewBinding.ivArrow.run {
                setRotation(
                    if (LanguageUtils.isArabic()) {
                        90f
                    } else {
                        -90f
                    }
                )
            }

        } else {

            // Single mode restores a fixed 15dp end margin, a multiplier of 1 and an arrow
            // attached to the strip with no rotation.
            viewBinding.laySelectAnchor.setMarginEnd(SizeUtils.dp2px(15f))
            anchorCount = 1
            (viewBinding.layArrow.layoutParams as ConstraintLayout.LayoutParams).endToEnd =
                R.id.lay_select_anchor
            viewBinding.layArrow.setMarginEnd(0)
            viewBinding.layArrow.setBackgroundColor(0)
            viewBinding.ivArrow.run {
                setRotation(
                    0f
                )
            }
        }
        updateLevelProgress()
    }

}
