/*
 * Runs a gift-picking dialog in which a tab strip and a ViewPager2 of gift pages are both fed from
 * giftTabs, and each page change moves the tab highlight and can select the first gift of the new
 * page. The selected gift and the number in etCount drive a level-experience preview: progress is
 * the user's experience within the current level, and secondaryProgress adds gift price times
 * count. show() registers the dialog on the event bus and onDismiss unregisters it; in between,
 * coin, level, SVIP and input-visibility events refresh coins, lock states, the banner and
 * progress. On a tab titled "SVIP" a language-specific banner loaded with Glide replaces the level
 * row. show() and the event handler use tabAdapter and giftVPAdapter, which only setupContent
 * assigns, so setupContent must run first.
 */
package com.cytalix.agoralib.dialog

import com.blankj.utilcode.util.ScreenUtils
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.actions.UserSession
import app.analytics.EventTracker2
import app.callbacks.ActionClickListener3
import app.callbacks.ClickActionListener
import app.callbacks.MultiActionClickListener
import app.dialog.GiftActionListener
import app.dialog.MultiClickListener2
import app.gift2.GiftPagerAdapter
import app.gift2.GiftTabAdapter
import app.language.LanguageUtils
import app.rtc.session.CameraStatusHelper
import app.download.setLevelProgressColors
import app.ui.gone
import app.ui.invisible
import app.ui.loadImageWithOptions
import app.ui.setDebouncedClickListener
import app.ui.visible
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cytalix.agoralib.R
import com.cytalix.agoralib.databinding.DialogGiftDlBinding
import com.cytalix.uselib.R as UseLibR
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.PP_UserLevelRspData
import com.cytalix.uselib.bianjava.multi.RoomGiftConfigsData
import com.cytalix.uselib.dialog.BaseBindingDialog
import com.cytalix.uselib.view.UserLevelView
import decoration.SpaceItemDecoration
import event.bus.EventBusHelper
import event.bus.EventMessage
import giftdialog.ActionEditorListener
import giftdialog.TabScrollRunnable
import giftdialog.VoiceRoomClickListener
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import runnables.BindingRunnable

/**
 * Send and coin actions are supplied by the caller; the dialog only stores them, and onConfirm
 * exposes the coin action to the separate listener classes.
 */
@SuppressLint("SetTextI18n")
class DLGiftDialog(
    val activity: FragmentActivity,
    val onClickSendListener: (PP_GiftConfigData, Int) -> Unit,
    val onClickCoinListener: () -> Unit
) : BaseBindingDialog<DialogGiftDlBinding>(activity) {

    companion object {
        /**
         * Index of the tab selected when the dialog is first built.
         */
        const val TAB_ZERO = 0
    }

    /**
     * One entry per tab and per pager page; the same list is submitted to both adapters, so a tab
     * index is also a page index.
     */
    private val giftTabs = mutableListOf<RoomGiftConfigsData>()
    private val spareList = mutableListOf<RoomGiftConfigsData>()

    private lateinit var tabAdapter: GiftTabAdapter
    private lateinit var giftVPAdapter: GiftPagerAdapter
    private var currentTab = TAB_ZERO
    /**
     * Written only by selectGift; null until a gift is selected or after selecting an empty page.
     */
    var currentGift: PP_GiftConfigData? = null
    /**
     * Set on a gift tap; while it is true, onPageSelected keeps the current gift instead of
     * picking the first gift of the new page.
     */
    private var fromGiftClick = false
    private var inputHidden = false
    /**
     * Label of the count option that switches etCount to free typing; CountInputHandler compares
     * the picked option with it.
     */
    private val countOther = context.getString(R.string.gift_count_other)

    @SuppressLint("SetTextI18n")
    override fun setupContent() {
        applyBottomStyle()
        getViewBinding().tvLevelExNumber.text = " +20 "
        // Worked example: nextLevelExp 500 and currentLevelExp 300 give a range of 200; levelUpExp
        // 50 then gives progress 150 out of 200. Missing user data counts as 0.
        val levelExpRange = (UserSession.getPerson()?.userLevelDetails?.nextLevelExp ?: 0) -
                (UserSession.getPerson()?.userLevelDetails?.currentLevelExp ?: 0)
        viewBinding.progressLevelEx.setMax(levelExpRange.toFloat())
        getViewBinding().progressLevelEx.setProgress(
            (levelExpRange - (UserSession.getPersonData()?.userLevelDetails?.levelUpExp ?: 0)).toFloat()
        )
        UserLevelView.postLevel(
            getViewBinding().dsgUlv,
            (UserSession.getPerson()?.userLevelDetails?.currentLevel ?: 0)
        )
        viewBinding.progressLevelEx.setLevelProgressColors(
                        (UserSession.getPersonData()?.userLevelDetails?.currentLevel ?: 0)
        )
        
        getViewBinding().rvTab.apply {
            addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(30f)))
            tabAdapter = GiftTabAdapter(context) {
                // Adjacent tabs scroll smoothly, farther ones jump: from page 0, tab 1 animates
                // and tab 3 does not. Tracking sends an empty title when the index has no tab.
                if (abs(getViewBinding().vpGifts.currentItem - it) == 1) {
                    getViewBinding().vpGifts.setCurrentItem(it, true)
                } else {
                    getViewBinding().vpGifts.setCurrentItem(it, false)
                }
                EventTracker2.trackGiftThemeClick(
                    "private", giftTabs.getOrNull(it)?.title ?: ""
                )
            }
            adapter = tabAdapter
        }
        
        getViewBinding().vpGifts.apply {
            // The flag is raised before selectGift so that later page callbacks leave this choice
            // in place.
            giftVPAdapter = GiftPagerAdapter(context) { gift ->
                fromGiftClick = true
                selectGift(currentTab, gift)
            }
            // Keeps two pages on each side of the current one alive, so their gift adapters can
            // still receive selection updates.
            offscreenPageLimit = 2
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Move the tab selection and refresh only the old and new tab rows
                    val previousPosition = tabAdapter.selectedPosition
                    tabAdapter.selectedPosition = position
                    val tabs = tabAdapter.items
                    // Both bounds checks skip positions outside the tab list, such as a negative
                    // previous position, before refreshing a single row with the selection
                    // payload.
                    if (position >= 0 && position < tabs.size) {
                        tabAdapter.notifyItemChanged(position, "payload_select_state")
                    }
                    if (previousPosition >= 0 && previousPosition < tabs.size) {
                        tabAdapter.notifyItemChanged(previousPosition, "payload_select_state")
                    }
                    // Posted so the tab strip scrolls after the current layout pass.
                    getViewBinding().rvTab.post(TabScrollRunnable(this@DLGiftDialog,position))

                    // The tab's title is compared with the literal "SVIP"; refreshBanner reads
                    // isSvip below.
                    isSvip = tabAdapter.getItem(position)?.title == "SVIP"
                    val isUserLevelTab = tabAdapter.getItem(position)?.title == "User Lv"

                    // currentTab must be updated before selectGift so that the selection is
                    // recorded against the new page.
                    currentTab = position
                    if (fromGiftClick.not()) {
                        // An empty page yields null, which clears currentGift without touching the
                        // highlight or the preview text.
                        selectGift(currentTab, giftTabs.getOrNull(position)?.gifts?.firstOrNull())
                    }
                    refreshBanner()
                }
            })
            adapter = giftVPAdapter
        }
        
        viewBinding.viewCountListAnchor.setOnClickListener(VoiceRoomClickListener(0, this@DLGiftDialog, viewBinding))
        
        getViewBinding().etCount.apply {
            // Typing stays disabled until CountInputHandler receives the "other" option.
            isEnabled = false
            isCursorVisible = false
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    try {
                        if (!(s.isNullOrEmpty())) {
                            // setText inside the watcher re-enters it, so leading zeros are
                            // stripped one per call: "007" becomes "07", then "7". A lone "0"
                            // becomes empty, which skips the refresh; any exception is only
                            // printed.
                            if (s[0] == '0') {
                                getViewBinding().etCount.setText(s.subSequence(1, s.length))
                                getViewBinding().etCount.setSelection(getViewBinding().etCount.length())
                            }
                            refreshLevelProgress()
                        }
                    } catch (e:Exception){
                        e.printStackTrace()
                    }

                }
                override fun afterTextChanged(s: Editable?) {}
            })
            setOnEditorActionListener(ActionEditorListener(this@DLGiftDialog))
        }
        
        // 底部栏点击
        viewBinding.tvCoins.setDebouncedClickListener(
            MultiClickListener2(this@DLGiftDialog, 1)
        )
        
        viewBinding.tvSend.setDebouncedClickListener(
            ActionClickListener3(2,this@DLGiftDialog,viewBinding)
        )

        getViewBinding().ivLevelInfo.setOnClickListener(
            ClickActionListener(this@DLGiftDialog,1)
        )

        viewBinding.ivBanner.setDebouncedClickListener(MultiActionClickListener(this@DLGiftDialog,3))

        // The tab strip and divider are shown only with more than one tab, and only when the
        // dialog is already showing.
        tabAdapter.submitList(giftTabs)
        giftVPAdapter.submitList(giftTabs)
        if (isShowing) {
            if (giftTabs.size > 1) {
                getViewBinding().rvTab.visible()
                getViewBinding().dividerTabBottom.visible()
            } else {
                getViewBinding().rvTab.gone()
                getViewBinding().dividerTabBottom.gone()
            }
        }
        
        updateCoins()
        // Setting the text fires the watcher, which refreshes the level preview for a count of 1.
        getViewBinding().etCount.setText("1")
    }

    /**
     * The keyboard height becomes the spacer's bottom margin, lifting the bottom bar above the
     * keyboard.
     */
    override fun onBarVisibilityChanged(keyboardHeight: Int, visible: Boolean) {
        getViewBinding().spaceBottom.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = keyboardHeight
            }
        }
    }

    override fun applyBottomInset(bottomInset: Int) {
        getViewBinding().spaceBottom.apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The spacer height never drops below SizeUtils.dp2px(20f). A larger inset is used as is.
                height = if (bottomInset <= SizeUtils.dp2px(20f)) {
                    // For example, at a density of 3 the minimum is 60 px: an inset of 48 gives
                    // 60, and an inset of 90 stays 90.
                    SizeUtils.dp2px(20f)
                } else {
                    bottomInset
                }
            }
        }
    }

    /**
     * True while the selected page is titled "SVIP".
     */
    var isSvip = false

    /** The coins bar tapped (MultiClickListener2, after dismiss): the recharge action. */
    val onConfirm: () -> Unit
        get() = onClickCoinListener

    /** A count picked from the count list (GiftActionListener): as CountInputHandler takes it. */
    fun onOptionClick(option: String) = CountInputHandler(viewBinding, this).invoke(option)
    
    /**
     * In the SVIP case the level row is hidden, the content window's drawable goes to level 0 and
     * the Arabic or English banner URL is loaded; otherwise the level row shows with level 1.
     * Either way the banner stays hidden until loadBanner shows it.
     */
    fun refreshBanner() {
        getViewBinding().run {
            if (isSvip && UserSession.isSvipHidden().not()) {
                llLevel.invisible()
                getViewBinding().layoutBanner.invisible()
                getViewBinding().ivContentWindow.setImageLevel(0)

                val url = if (LanguageUtils.isArabic()) {
                    UserSession.appConfig?.svipGiftBannerAR
                } else {
                    UserSession.appConfig?.svipGiftBannerEN
                }
                loadBanner(url)
            } else {
                llLevel.visible()
                getViewBinding().layoutBanner.invisible()
                getViewBinding().ivContentWindow.setImageLevel(1)
            }
        }
    }
    
    private fun loadBanner(url: String?) {
        // Without a URL the banner stays hidden and the layout matches the branch refreshBanner
        // chose.
        if (url.isNullOrBlank()) {
            if (isSvip && UserSession.isSvipHidden().not()) {
                getViewBinding().layoutBanner.invisible()
                getViewBinding().llLevel.invisible()
                getViewBinding().ivContentWindow.setImageLevel(0)
            } else {
                getViewBinding().layoutBanner.invisible()
                getViewBinding().llLevel.visible()
                getViewBinding().ivContentWindow.setImageLevel(1)
            }

        } else {
            getViewBinding().run {
                // Enters the loading state: banner area visible with a dark background, spinner
                // on, and nav and error icons off until Glide reports.
                layoutBanner.visible()
                layoutBanner.setBackgroundResource(UseLibR.drawable.shape_corners_top_20_solid_black)
                pbBannerLoading.visible()
                ivBannerNav.gone()
                ivBannerError.gone()
                ivContentWindow.setImageLevel(0)

                // The screen width is turned into dp and back into px for the override: 1080 px at
                // density 3 is 360 dp, which gives 1080 px again, with a height of 60 dp.
                val width = SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat())
                ivBanner.loadImageWithOptions(
                    obj = url,
                    optionsChange = { it.override(SizeUtils.dp2px(width.toFloat()), SizeUtils.dp2px(60f)) },
                    listener = object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Glide may report after dismissal, so views are touched only while
                            // the dialog shows. Returning true tells Glide that the failure is
                            // handled here.
                            if (isShowing){
                                getViewBinding().run {
                                    pbBannerLoading.gone()
                                    ivBanner.invisible()
                                    ivBannerError.visible()
                                    layoutBanner.setBackgroundResource(UseLibR.drawable.shape_corners_top_20_solid_black)

                                    // The error icon gets a listener holding the same URL, so
                                    // tapping it can start the load again.
                                    ivBannerError.setDebouncedClickListener(GiftActionListener(1,this@DLGiftDialog,url))
                                }
                            }
                            return true
                        }
                        
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Tracking fires on every successful load, even when the dialog is no
                            // longer showing.
                            EventTracker2.trackViewGiftBanner("SVIP", "private")
                            EventTracker2.trackViewSvipAd("private_gift_svip_banner")
                            if (isShowing) {
                                getViewBinding().run {
                                    pbBannerLoading.gone()
                                    ivBannerError.gone()
                                    ivBanner.visible()
                                    layoutBanner.setBackgroundColor(Color.TRANSPARENT)
                                }
                            }
                            // Returning false lets Glide put the drawable into ivBanner itself.
                            return false
                        }
                    }
                )}
        }
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Pairs with the register call in show(), so events stop reaching a dismissed dialog.
        EventBusHelper.unregister(this)
    }

    /**
     * Delivered on the main thread, so every branch can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage){
        when(event.what){
            "EVENT_COIN_CHANGE" -> {
                updateCoins()
                refreshLevelProgress()
            }
            "EVENT_IM_USER_LEVEL_CHANGE" -> {
                // Gift lock states refresh only when the payload reports a level-up; a null
                // payload just refreshes progress.
                if ((event.payload as PP_UserLevelRspData?)?.isLevelUp == true) {
                    giftVPAdapter.refreshLockState()
                }
                refreshLevelProgress()
            }
            "EVENT_SVIP_CHANGED" -> {
                refreshBanner()
                giftVPAdapter.refreshLockState()
                refreshLevelProgress()
                updateCoins()
            }
            "EVENT_DL_INPUT_HIDE_SHOW" -> {
                // A null payload counts as shown. When the input reappears empty it is reset to
                // "1"; a non-empty count returns early and is kept as is.
                inputHidden = (event.payload as Boolean?) ?: false
                if (isShowing){
                    if (inputHidden.not()) {
                        if (!getViewBinding().etCount.text.isNullOrEmpty()) {
                            return
                        }
                        getViewBinding().etCount.setText("1")
                        getViewBinding().etCount.setSelection(getViewBinding().etCount.length())
                        refreshLevelProgress()
                    }
                }

            }
        }
    }
    
    /**
     * Records the gift and its tab in giftPosition, which show() later compares with currentTab.
     * The page adapters are updated only when the tab or gift id changed, and both the previous
     * and the new page receive the new id.
     */
    fun selectGift(tab:Int, gift: PP_GiftConfigData?) {
        currentGift = gift
        giftPosition = tab
        gift?.let {
            // Move the highlighted gift between pages only when the selection changed
            val giftId = it.giftId
            val previousTab = giftVPAdapter.selectedTabPosition
            if (previousTab != tab || giftVPAdapter.selectedGiftId != giftId) {
                val pages = giftVPAdapter.giftAdapters
                if (previousTab >= 0) {
                    pages.get(previousTab)?.setSelectedGift(giftId)
                }
                giftVPAdapter.selectedTabPosition = tab
                giftVPAdapter.selectedGiftId = giftId
                pages.get(tab)?.setSelectedGift(giftId)
            }
            // A count that is empty or not a number counts as 1. Example: price 30 and count 10
            // give " +300 " and a secondaryProgress 300 above progress.
            val c = getViewBinding().etCount.text.toString().toIntOrNull() ?: 1
            getViewBinding().tvLevelExNumber.text = " +" + (currentGift!!.giftPrice * c) + " "
            getViewBinding().progressLevelEx.secondaryProgress = getViewBinding().progressLevelEx.progress + (currentGift!!.giftPrice * c)

            EventTracker2.trackGiftPopupGiftClick(
                gift, false, if (CameraStatusHelper.enterPriChaData?.callType == 1) "hunting" else "private"
            )
        }
    }
    
    private fun updateCoins() {
        getViewBinding().tvCoins.text =  UserSession.getCoins().toString()
    }
    
    /**
     * -1 until the first selection, so it never equals a valid tab index before then.
     */
    var giftPosition: Int = -1
    @SuppressLint("SetTextI18n")
    fun refreshLevelProgress() {
        getViewBinding().run {
            val levelExpRange = (UserSession.getPerson()?.userLevelDetails?.nextLevelExp ?: 0) -
                    (UserSession.getPerson()?.userLevelDetails?.currentLevelExp ?: 0)
            progressLevelEx.setMax(levelExpRange.toFloat())

            progressLevelEx.setProgress((levelExpRange - (UserSession.getPersonData()?.userLevelDetails?.levelUpExp ?: 0)).toFloat())
            UserLevelView.postLevel(
                dsgUlv,
                (UserSession.getPerson()?.userLevelDetails?.currentLevel ?: 0)
            )
            progressLevelEx.setLevelProgressColors(
                                (UserSession.getPersonData()?.userLevelDetails?.currentLevel ?: 0)
            )

            val c = etCount.text.toString().toIntOrNull() ?: 1
            tvLevelExNumber.text = " +" + ((currentGift?.giftPrice ?: 0) * c) + " "
            progressLevelEx.secondaryProgress = progressLevelEx.progress + ((currentGift?.giftPrice ?: 0) * c)
        }
    }
    override fun show() {
        super.show()
        // Registering here and unregistering in onDismiss keeps events limited to the visible
        // lifetime.
        EventBusHelper.register(this)
        updateCoins()
        // Every showing resets the count to "1", and the text watcher refreshes the preview.
        getViewBinding().etCount.setText("1")
        refreshLevelProgress()
        giftVPAdapter.refreshLockState()
        if (currentGift != null) {
            // If the last selection belongs to another tab, the first gift of the current tab is
            // selected; otherwise the previous gift is selected again so its preview uses the
            // reset count.
            if (giftPosition != currentTab) {
                selectGift(currentTab,giftTabs.getOrNull(currentTab)?.gifts?.firstOrNull())
            } else {
                selectGift(currentTab,currentGift)
            }
        } else {
            selectGift(currentTab,giftTabs.getOrNull(currentTab)?.gifts?.firstOrNull())
        }

        refreshBanner()
    }

    /**
     * Handles a picked count option. The "other" label enables and focuses etCount with the cursor
     * at the end, then posts BindingRunnable after 200 ms. Any other option becomes the count
     * text, and the text watcher refreshes the preview.
     */
    class CountInputHandler(
        private val getViewBinding1: DialogGiftDlBinding,
        private val dlGiftDialog: DLGiftDialog
    ) : (String) -> Unit {
        override fun invoke(p1: String) {
            if (p1 == dlGiftDialog.countOther){
                getViewBinding1.etCount.apply {
                    isEnabled = true
                    requestFocus()
                    setSelection(length())
                    postDelayed(BindingRunnable(getViewBinding1,2),200)
                }
            } else {
                getViewBinding1.etCount.setText(p1)
                getViewBinding1.etCount.setSelection(getViewBinding1.etCount.length())
            }
        }
    }
}
