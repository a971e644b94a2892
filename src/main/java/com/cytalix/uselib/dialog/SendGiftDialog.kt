/*
 * Runs a bottom-sheet gift picker: a horizontal tab strip and a ViewPager2 are both fed from
 * giftConfigs, with a count list, a level-experience bar and an optional SVIP banner around them.
 * setupContent builds the adapters and listeners. show() registers on the event bus, resets the
 * count to 1 and restores a gift selection. onDismiss unregisters again. selectGift keeps the
 * dialog's selected gift and index and the pager adapter's tab and gift id in step, then previews
 * the experience the send would add. Coin, SVIP and level events arriving in between refresh the
 * coin text, lock states, banner and progress bar.
 */
package com.cytalix.uselib.dialog

import android.app.Activity
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.uilib.dialog.SVipSubscriptionDialog
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.PP_UserLevelRspData
import com.cytalix.uselib.bianjava.multi.RoomGiftConfigsData
import com.cytalix.uselib.databinding.DialogSendGiftBinding
import com.cytalix.uselib.view.UserLevelView
import app.actions.UserSession
import app.analytics.EventTracker2
import app.callbacks.DialogActionClickListener3
import app.callbacks.MultiActionClickListener
import app.chat.ActionLambda
import app.dialog.GiftActionListener
import app.dialog.GiftEditorActionListener
import app.dialog.GiftPageChangeCallback
import app.dialog.GiftTabSelectAction
import app.dialog.GiftTextSelectedAction
import app.dialog.SendGiftBannerListener
import app.download.setLevelProgressColors
import app.gift.GiftCountAdapter2
import app.gift2.GiftPagerAdapter
import app.gift.SendGiftTabAdapter
import app.language.LanguageUtils
import app.listeners.DialogClickListener
import app.listeners.ServiceClickListener
import app.listeners.SettingsClickListener
import app.ui.loadImageWithOptions
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setVisible
import event.bus.EventBusHelper
import event.bus.EventMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SendGiftDialog(
    val activity: FragmentActivity,
    val send: (PP_GiftConfigData, Int) -> Unit,
    val onClick: (Int) -> Unit,
    val openUrlCallback: (String) -> Unit,
) : ViewBindingDialog<DialogSendGiftBinding>(context = activity) {

    companion object {
        private const val ZERO_INDEX = 0
    }

    val giftConfigs = mutableListOf<RoomGiftConfigsData>()   //房间内礼物配置
    val countList =
        mutableListOf<String>()//礼物数量选项
    lateinit var tabAdapter: SendGiftTabAdapter
    lateinit var vpAdapter: GiftPagerAdapter
    lateinit var countAdapter: GiftCountAdapter2
    var selectedGift: PP_GiftConfigData? = null

    /** send under the name the panel's send button calls it by; that button sends only with a gift selected. */
    val sendCallback: (PP_GiftConfigData?, Int) -> Unit
        get() = { gift, count -> send(gift!!, count) }
    private var selectedGiftIndex: Int = ZERO_INDEX
    var selectedTabIndex: Int = ZERO_INDEX
    var bannerEnabled = false
    var levelInfoShown = false
    var countInputEnabled = false
    /**
     * Screen width converted from pixels to dp, computed on first use and then reused as the
     * banner image width.
     */
    private val bannerWidth by lazy { SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()) }

    /**
     * Count lists are hidden after every dismiss, so the next show starts with them collapsed.
     */
    override fun dismiss() {
        super.dismiss()
        hideCountLists()
    }

    override fun setupContent() {
        applyBottomStyle()
        viewBinding.dsgRvTab.layoutManager = LinearLayoutManager(
            viewBinding.dsgRvTab.context, LinearLayoutManager.HORIZONTAL, false
        )
        tabAdapter = SendGiftTabAdapter(viewBinding.dsgRvTab.context).apply {
            onTabSelected = GiftTabSelectAction(viewBinding, this@SendGiftDialog)
        }
        viewBinding.dsgRvTab.adapter = tabAdapter
        // Zero or one config leaves nothing to switch between, so the tab strip is removed;
        // nothing in this method shows it again.
        if (giftConfigs.size <= 1) {
            viewBinding.dsgRvTab.setGone()
        }
        vpAdapter = GiftPagerAdapter(
            viewBinding.dsgVp2.context, ActionLambda(this, 3)
        )
        viewBinding.dsgVp2.adapter = vpAdapter
        // Keeps every config's page alive at once; with no configs it falls back to 1, because
        // ViewPager2 rejects a limit of 0.
        viewBinding.dsgVp2.offscreenPageLimit = if (giftConfigs.size < 1) 1 else giftConfigs.size
        viewBinding.dsgVp2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewBinding.dsgVp2.registerOnPageChangeCallback(
            GiftPageChangeCallback(
                viewBinding, this
            )
        )
        // reverseLayout puts item 0 at the bottom, so the "Other" entry appended last is drawn at
        // the top of the list.
        viewBinding.dsgRvCount.layoutManager =
            LinearLayoutManager(viewBinding.dsgRvCount.context).apply { reverseLayout = true }
        countAdapter = GiftCountAdapter2(
            viewBinding.dsgRvCount.context, GiftTextSelectedAction(viewBinding, this)
        )
        viewBinding.dsgRvCount.adapter = countAdapter
        countList.add("Other")
        countAdapter.submitList(countList)
        tabAdapter.submitList(giftConfigs)
        vpAdapter.submitList(giftConfigs)
        // Placeholder gain text, replaced once selectGift or refreshLevelProgress runs.
        viewBinding.tvLevelExNumber.text = " +20 "
        // Bar length is the span of the current level, for example next 300 minus current 100
        // gives 200; without person data both values are 0.
        viewBinding.progressLevelEx.max =
            ((UserSession.getPersonData()?.userLevelDetails?.nextLevelExp ?: 0) - (UserSession.getPersonData()?.userLevelDetails?.currentLevelExp
                ?: 0))
        // Fill is that span minus levelUpExp, for example 200 - 50 = 150; the same formula is
        // repeated in refreshLevelProgress.
        viewBinding.progressLevelEx.progress =
            ((UserSession.getPersonData()?.userLevelDetails?.nextLevelExp ?: 0) - (UserSession.getPersonData()?.userLevelDetails?.currentLevelExp
                ?: 0)) - (UserSession.getPersonData()?.userLevelDetails?.levelUpExp ?: 0)
        UserLevelView.postLevel(viewBinding.dsgUlv,
            (UserSession.getPersonData()?.userLevelDetails?.currentLevel ?: 0)
        )
        viewBinding.progressLevelEx.setLevelProgressColors(
            UserSession.getPersonData()?.userLevelDetails?.currentLevel ?: 0
        )
        viewBinding.ivLevelInfo.setOnClickListener(
            MultiActionClickListener(
                this, 2
            )
        )
        viewBinding.dsgTvSend.setDebouncedClickListener(GiftActionListener(
                0, this, viewBinding
            ))
        viewBinding.viewInputCount.setOnClickListener(
            SettingsClickListener(
                viewBinding, 1
            )
        )
        viewBinding.dsgViewAll.setOnClickListener(
            ServiceClickListener(
                this, 3
            )
        )
        viewBinding.dsgViewRecharge.setOnClickListener(
            DialogClickListener(
                this, 2
            )
        )
        viewBinding.dsgEtCount.apply {
            this.addTextChangedListener(GiftCountWatcher(viewBinding, this@SendGiftDialog))
        }
        viewBinding.dsgEtCount.setOnEditorActionListener(GiftEditorActionListener(viewBinding))
        viewBinding.ivBanner.setOnClickListener(
            DialogActionClickListener3(
                this, 1
            )
        )
        viewBinding.ivBannerNav.setDebouncedClickListener(DialogActionClickListener3(
                this, 1
            ))
    }

    override fun onBarVisibilityChanged(barHeight: Int, isVisible: Boolean) {
        // The bottom spacer takes the bar's height, so the content is pushed up by exactly that
        // amount.
        val params = viewBinding.spaceLayoutBottom.layoutParams as ConstraintLayout.LayoutParams
        params.height = barHeight
        viewBinding.spaceLayoutBottom.layoutParams = params
        if (isVisible && barHeight <= 0) {   //高度归零时禁用输入，空内容补为1
            viewBinding.dsgEtCount.isEnabled = false
            if (viewBinding.dsgEtCount.text.toString().isEmpty()) {
                viewBinding.dsgEtCount.setText("1")
                viewBinding.dsgEtCount.setSelection(1)
            }
        }
    }

    /**
     * Bottom padding is the inset minus 20dp, never below 0: at 3x density 20dp is 60px, so a 90px
     * inset gives 30px and a 40px inset gives 0.
     */
    override fun applyBottomInset(bottomInset: Int) {
        viewBinding.layoutGiftContent.setPadding(
            viewBinding.layoutGiftContent.paddingLeft, viewBinding.layoutGiftContent.paddingTop,
            viewBinding.layoutGiftContent.paddingRight, if (bottomInset > SizeUtils.dp2px(20f)) {
                bottomInset - SizeUtils.dp2px(20f)
            } else {
                0
            }
        )
    }

    /**
     * With the banner enabled and no SVIP, the level row is hidden and the banner URL is chosen by
     * language; the banner starts invisible and loadBanner decides whether it appears. Otherwise
     * the level row shows and the content gets a square background.
     */
    fun refreshBannerVisibility() {
        if (bannerEnabled && !UserSession.isSvip()) {
            viewBinding.llLevel.setInvisible()
            viewBinding.layoutBanner.setInvisible()
            viewBinding.layoutGiftContent.setBackgroundResource(R.drawable.shape_corners_top_20_solid_black)

            if (LanguageUtils.isArabic()) {
                loadBanner(UserSession.appConfig?.svipGiftBannerAR)
            } else {
                loadBanner(UserSession.appConfig?.svipGiftBannerEN)
            }
        } else {
            viewBinding.llLevel.setVisible()
            viewBinding.layoutBanner.setInvisible()
            viewBinding.layoutGiftContent.setBackgroundResource(R.drawable.shape_solid_black)
        }
    }

    /**
     * Both the "view all" strip and the count list are collapsed together; the dismiss override
     * calls this.
     */
    fun hideCountLists() {
        viewBinding.dsgViewAll.setGone()
        viewBinding.dsgRvCount.setGone()
    }


    /**
     * Unregistering here pairs with the register call in show(), so events stop reaching a closed
     * dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBusHelper.unregister(this@SendGiftDialog)
    }

    /**
     * Delivered on the main thread, which the view updates in every branch need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventMessage) {
        when (msg.what) {
            "EVENT_COIN_CHANGE" -> {
                refreshCoin()
                refreshLevelProgress()
            }

            "EVENT_SVIP_CHANGED" -> {
                // An SVIP change can unlock gifts and switch the banner on or off, so lock state
                // and banner are refreshed before coin and progress.
                vpAdapter.refreshLockState()
                refreshBannerVisibility()
                refreshCoin()
                refreshLevelProgress()
            }

            "EVENT_IM_USER_LEVEL_CHANGE" -> {
                // Lock states are refreshed only on a level-up, while progress is refreshed for
                // every level event, including one with a null payload.
                val data = msg.payload as PP_UserLevelRspData?
                if (data != null) {
                    if (data.isLevelUp) {
                        vpAdapter.refreshLockState()
                    }
                }
                refreshLevelProgress()
            }
        }
    }

    /**
     * A blank or null URL hides the banner and gives the content rounded top corners instead.
     */
    fun loadBanner(url: String?) {
        if (url.isNullOrBlank()) {
            viewBinding.layoutBanner.setInvisible()
            viewBinding.layoutGiftContent.setBackgroundResource(R.drawable.shape_corners_top_20_solid_black)
            return
        }
        // The banner takes the rounded top and the content goes square so the two join. The loader
        // is shown and the nav and error icons are hidden, left for SendGiftBannerListener to
        // change once the image resolves.
        viewBinding.layoutBanner.setVisible()
        viewBinding.layoutBanner.setBackgroundResource(R.drawable.shape_corners_top_20_solid_black)
        viewBinding.pbBannerLoading.setVisible()
        viewBinding.ivBannerNav.setGone()
        viewBinding.ivBannerError.setGone()
        viewBinding.layoutGiftContent.setBackgroundResource(R.drawable.shape_solid_black)
        viewBinding.ivBanner.loadImageWithOptions(
            url, bannerWidth, 60, listener = SendGiftBannerListener(
                this, url
            )
        )
    }

    fun openSvipDialog() {
        EventTracker2.trackEnterSvipPurchase("conversation_gift_svip_banner", "half")
        EventTracker2.trackClickGiftBannerSuccess("SVIP", "conversation")
        // Built by reflection, so it needs a public constructor taking exactly Activity and a
        // primitive int; otherwise getConstructor throws NoSuchMethodException.
        SVipSubscriptionDialog::class.java.getConstructor(Activity::class.java, Int::class.java)
            .newInstance(activity, 4).show()
    }

    fun refreshCoin() {
        viewBinding.dsgTvCoin.text = "${UserSession.coinBalance()}"
    }

    /**
     * position is the page or tab index and data the gift on it, possibly null. A null gift is
     * stored and passed on as id 0, but is neither tracked nor priced.
     */
    fun selectGift(position: Int, data: PP_GiftConfigData?) {
        if (data != null)
            EventTracker2.trackGiftPopupGiftClick(data, false, "conversation")
        selectedGift = data
        selectedGiftIndex = position
        val adapter = vpAdapter
        val giftId = selectedGift?.giftId ?: 0
        val prev = adapter.selectedTabPosition
        // Adapters are touched only when the page or the gift id changes, so calling again with
        // the same pair only refreshes the texts below.
        if (prev != position || adapter.selectedGiftId != giftId) {
            val adapters = adapter.giftAdapters
            // The previously selected page's adapter also receives the new id before the pager
            // adapter's position and id move to the new page.
            if (prev >= 0) adapters[prev]?.setSelectedGift(giftId)
            adapter.selectedTabPosition = position
            adapter.selectedGiftId = giftId
            val newAdp = adapters[position]
            if (newAdp != null) {
                newAdp.setSelectedGift(giftId)
            }
        }
        if (data != null) {
            // Gain text is price times the typed count, with a non-numeric count counting as 1:
            // price 50 and count 3 give " +150 ".
            viewBinding.tvLevelExNumber.text =
                " +" + data.giftPrice * (viewBinding.dsgEtCount.text.toString().toIntOrNull()
                    ?: 1) + " "
            // Secondary progress previews the bar after sending: progress 150 plus 150 gives 300.
            // A non-numeric count adds 0 here, while refreshLevelProgress counts it as 1.
            viewBinding.progressLevelEx.secondaryProgress =
                viewBinding.progressLevelEx.progress + data.giftPrice * (viewBinding.dsgEtCount.text.toString().toIntOrNull()
                    ?: ZERO_INDEX)
        }
    }

    /**
     * Each show refreshes coins, progress and lock states from UserSession, because they may have
     * changed while the dialog was hidden.
     */
    override fun show() {
        super.show()
        EventBusHelper.register(this@SendGiftDialog)
        refreshCoin()
        refreshLevelProgress()
        vpAdapter.refreshLockState()
        // Setting the text fires GiftCountWatcher, which calls refreshLevelProgress again with
        // count 1.
        viewBinding.dsgEtCount.setText("1")
        viewBinding.dsgEtCount.isEnabled = false
        if (selectedGift != null) {
            // If the user moved to another tab since the last selection, that tab's first gift is
            // chosen; otherwise the same gift is reselected. With no earlier gift, the current
            // tab's first gift is used, which is null when the tab or its gift list is missing.
            if (selectedTabIndex != selectedGiftIndex) {
                selectGift(
                    selectedTabIndex,
                    giftConfigs.getOrNull(selectedTabIndex)?.gifts?.getOrNull(ZERO_INDEX)
                )
            } else {
                selectGift(selectedGiftIndex, selectedGift)
            }
        } else {
            selectGift(
                selectedTabIndex,
                giftConfigs.getOrNull(selectedTabIndex)?.gifts?.getOrNull(ZERO_INDEX)
            )
        }
        refreshBannerVisibility()
    }

    /**
     * Repeats the bar setup from setupContent, then recomputes the preview from the stored gift.
     * With no gift the price is 0, so the text reads " +0 " and the secondary progress equals the
     * progress.
     */
    fun refreshLevelProgress() {
        viewBinding.progressLevelEx.max =
            ((UserSession.getPersonData()?.userLevelDetails?.nextLevelExp ?: 0) - (UserSession.getPersonData()?.userLevelDetails?.currentLevelExp
                ?: 0))
        viewBinding.progressLevelEx.progress =
            ((UserSession.getPersonData()?.userLevelDetails?.nextLevelExp ?: 0) - (UserSession.getPersonData()?.userLevelDetails?.currentLevelExp
                ?: 0)) - (UserSession.getPersonData()?.userLevelDetails?.levelUpExp ?: 0)
        UserLevelView.postLevel(viewBinding.dsgUlv,
            (UserSession.getPersonData()?.userLevelDetails?.currentLevel ?: 0)
        )
        viewBinding.progressLevelEx.setLevelProgressColors(
            UserSession.getPersonData()?.userLevelDetails?.currentLevel ?: 0
        )
        viewBinding.tvLevelExNumber.text =
            " +" + (selectedGift?.giftPrice ?: 0) * (viewBinding.dsgEtCount.text.toString().toIntOrNull()
                ?: 1) + " "
        viewBinding.progressLevelEx.secondaryProgress =
            viewBinding.progressLevelEx.progress + (selectedGift?.giftPrice
                ?: 0) * (viewBinding.dsgEtCount.text.toString().toIntOrNull() ?: 1)
    }

    /**
     * Watches the count field, trimming leading zeros and refreshing the experience preview on
     * each change.
     */
    class GiftCountWatcher(
        private val binding: DialogSendGiftBinding, private val dialog: SendGiftDialog
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            try {
                // Empty text returns before the refresh, so clearing the field leaves the previous
                // preview in place.
                if (s.isNullOrEmpty()) return
                // 去掉开头的0
                if (s[0] == '0') {
                    // setText re-enters this method with the shorter text, so "007" becomes "07"
                    // and then "7", one zero per pass. A lone "0" becomes empty and stops at the
                    // early return.
                    binding.dsgEtCount.setText(s.subSequence(1, s.length))
                    // The cursor is moved to the end because replacing the text would otherwise
                    // reset it.
                    binding.dsgEtCount.setSelection(binding.dsgEtCount.length())
                }
                // Runs after each pass, including the outer passes that follow a trim, so several
                // refreshes can happen for one edit.
                dialog.refreshLevelProgress()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

}
