/*
 * Runs the recharge screen: the coin balance, a rotating banner, an SVIP package card and a list
 * of payment channels, all read from the session data in UserSession. initViews fills the views
 * once. After that, EventBus messages on the main thread refresh the card, the coin count and the
 * payment list whenever session data changes. Tapping a channel item either launches a purchase
 * coroutine (type 3) or asks RechargeViewModel for a payment URL, and observeViewModel then opens
 * that URL in a web dialog or shows a toast. While visible, the fragment adds a callback to the
 * shared RechargeCountdown so the adapter can show the countdown, and removes it when hidden.
 */
package com.cytalix.uilib.frag

import app.adapter.InitDataCoroutine
import app.adapter.PaymentListAdapter
import app.analytics.EventTracker2
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gift.RechargeBannerAdapter
import app.billing.BillingConstants
import app.callbacks.BannerPageListener
import app.callbacks.ButSvipCoroutine
import app.callbacks.PayItemCoroutine
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.imlib.frag.OfficialFragment
import com.cytalix.toplib.top.TopApplication
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentRechargeBinding
import com.cytalix.uilib.dialog.InviteLargeUserDialog
import com.cytalix.uilib.dialog.RechargeLocalSelectorDialog
import com.cytalix.uilib.dialog.SVipPaymentDialog
import com.cytalix.uselib.bianjava.BannerData
import com.cytalix.uselib.bianjava.BizContentData
import com.cytalix.uselib.dialog.RechargeWebDialog
import com.zhpan.bannerview.BannerViewPager
import app.core.PriceUtils
import app.core.RechargeCountdown
import event.bus.EventBusHelper
import event.bus.EventMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.language.LanguageUtils
import app.listeners.BannerClickHandler
import jm.NetProperty
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import pay.LocalPayConfig
import app.actions.UserSession
import app.download.DeviceChannelUtil
import app.download.ToastUtil
import app.download.WhaleInvitation
import app.viewmodel3.RechargeViewModel
import app.ui.gone
import app.ui.visible
import java.net.URLEncoder

class RechargeFragment : TopVMFragment<RechargeViewModel, FragmentRechargeBinding>() {
    /**
     * Each view returned here has its own branch in clickViews, so a new clickable view needs an
     * entry in both places.
     */
    override fun getClickableViews(): List<View> {
        return listOf(
            binding.layoutSVIPPackage,
            binding.tvContactUs,
            binding.tvSVIPPackageMore,
            binding.viewLocalBg
        )
    }

    /**
     * Returning true opts in to the EventBus delivery that onMessageEvent depends on.
     */
    override fun isRegisterEventBus(): Boolean = true
    /**
     * Keeps the last SVIP dialog so that a second tap while it is still showing does not stack
     * another one.
     */
    private var svipDialog: SVipPaymentDialog? = null

    /**
     * Read from the "isSecondaryPage" argument; it controls the back button, the bottom inset
     * padding and canPop.
     */
    private var isSecondaryPage = false
    /**
     * Read from the "messageJump" argument; it is used only to send one tracking event in
     * initViews.
     */
    private var isMessageJump = false

    /**
     * Created in updatePaymentList and replaced only when layoutType changes, so plain config
     * refreshes reuse the same instance.
     */
    private var paymentAdapter: PaymentListAdapter? = null

    override fun initViews() {
        isSecondaryPage = arguments?.getBoolean("isSecondaryPage", false) ?: false
        isMessageJump = arguments?.getBoolean("messageJump", false) ?: false
        binding.tvCoinsCount.setText(UserSession.coinText())
        updateSvipPackage()
        // The cast gives the pager the BannerData element type, so refreshData below can take the
        // config's banner list.
        @Suppress("UNCHECKED_CAST")
        val bannerViewPager = binding.bannerViewPager as BannerViewPager<BannerData>
        bannerViewPager.apply {
            setAdapter(RechargeBannerAdapter(context))
            setAutoPlay(true)
            // Auto-play interval in milliseconds, so a page turns every 5 seconds.
            setInterval(5000)
            setIndicatorStyle(4)
            p()
            setIndicatorSliderWidth(SizeUtils.dp2px(12f))
            setIndicatorSliderColor(
                ContextCompat.getColor(context, com.quadaria.lime_lib.R.color.color_bla_30),
                ContextCompat.getColor(context, com.quadaria.lime_lib.R.color.color_w)
            )
            // Binds auto-play to the view lifecycle rather than the fragment lifecycle.
            setLifecycleRegistry(viewLifecycleOwner.lifecycle)
            registerOnPageChangeCallback(BannerPageListener(this@RechargeFragment, this))
            setOnPageClickListener(BannerClickHandler(this))
            create()
        }

        // Visibility changes only when the banner list is non-null; a null config leaves the pager
        // in its layout default.
        UserSession.globalConfig()?.rechargeBannerInfoList?.bannerInfo?.let {
            if (it.isNotEmpty()) {
                binding.bannerViewPager.visible()
                bannerViewPager.refreshData(it)
            } else {
                binding.bannerViewPager.visibility = View.GONE
            }
        }
        binding.rvRechargeList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setItemViewCacheSize(10)
        }
        // Builds the adapter and loads items from the current config; later reloads come from
        // EventBus messages.
        updatePaymentList()
        if (isMessageJump) {
            EventTracker2.trackEvent("click_activity_link_success", JSONObject())
        }

        binding.ivBack.visibility = if (isSecondaryPage) View.VISIBLE else View.GONE

        binding.ivBack.setOnClickListener {
            pop()
        }
    }

    override fun clickViews(v: View) {
        when (v) {
            binding.layoutSVIPPackage -> {
                // The payment item callback sets the same key, so both purchase paths report the
                // same return source.
                WhaleInvitation.returnWhaleInvitationKey = "recharge_whale_invitation"
                EventTracker2.trackEnterSvipPurchase("ad_purchase", "full")
                val priceData = PriceUtils.getPrices()
                // Indexes 0 and 1 are read directly, so getPrices must return at least two
                // entries.
                EventTracker2.trackClickBecomeSvip("wallet", priceData[0], priceData[1])

                val availableProducts = UserSession.payConfigs()
                // With no pay configs, the tap does nothing beyond the tracking above.
                if (availableProducts.isNotEmpty()) {
                    val firstSubProduct = availableProducts.find { it.type == 3 }
                    // A direct purchase happens only when the single config is type 3; for
                    // example, two configs that include a type 3 still open the dialog.
                    if (availableProducts.size == 1 && firstSubProduct != null) {
                        // scaleRatio is app-wide state and must be set before the purchase
                        // coroutine reads it.
                        TopApplication.scaleRatio = firstSubProduct.coefficient
                        viewLifecycleOwner.lifecycleScope.launch(
                            block = ButSvipCoroutine(this, null)
                        )
                    } else {
                        if (svipDialog?.isShowing == true) return
                        SVipPaymentDialog(_mActivity).also {
                            svipDialog = it
                        }.show()
                    }
                }
            }

            binding.tvSVIPPackageMore -> {
                startActRootFragment(SJHYFragment())
            }

            binding.tvContactUs -> {
                // When NetProperty.isSh() is true, this opens an email chooser; otherwise it opens
                // an in-app chat page from the URL in the person data.
                if (NetProperty.isSh()) {
                    val emailTitle = URLEncoder.encode("SampleMessenger", "UTF-8")
                    val versionName = AppUtils.getAppVersionName()
                    val accountId = UserSession.accountId()
                    val nickname = UserSession.nickname()
                    // The body goes through Uri.encode so its line breaks and separators survive
                    // inside the mailto URI, while the title was URL-encoded separately.
                    val subject = "mailto:support@feedback.example?subject=$emailTitle (v$versionName)&body=${Uri.encode(" \n \n \n \n· $accountId · $nickname")}"
                    val emailUri = Uri.parse(subject)
                    startActivity(Intent.createChooser(
                        Intent(Intent.ACTION_SENDTO, emailUri),
                        getString(com.cytalix.imlib.R.string.f_setting_feedback_title)
                    ))
                } else {
                    EventTracker2.trackEvent("click_contact_us", null)
                    // The URL may be null when personData is missing, and it is passed on as is.
                    val url = UserSession.personData()?.live800ChatUrl
                    val fragment = OfficialFragment()
                    fragment.arguments =
                        Bundle().apply {
                            putString("openUrl", url)
                            putInt("type", 1)
                        }
                    startActRootFragment(fragment)
                }
            }

            binding.viewLocalBg -> {
                // The callback stores the country, swaps the flag and posts
                // EVENT_UPDATE_PAY_CONFIG. The loading indicator stays up until
                // EVENT_PAY_CONFIG_UPDATED reaches onMessageEvent, which dismisses it and rebuilds
                // the list.
                RechargeLocalSelectorDialog(requireContext()) { localInfo ->
                    val countryCode = localInfo.countryCode
                    LocalPayConfig.setCurrentCountryCode(countryCode)
                    binding.ivLocalFlag.setImageResource(localInfo.localResId)
                    showLoading()
                    EventBusHelper.post(EventMessage("EVENT_UPDATE_PAY_CONFIG"))
                }.show()
            }
        }
    }

    /**
     * Only the secondary page adds bottom padding for the inset; otherwise the root padding is
     * left unchanged.
     */
    override fun applyBottomInset(bottomInset: Int) {
        if (!isSecondaryPage) return
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            bottomInset,
        )
    }

    /**
     * Delivered on the main thread because every branch touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        when (event.what) {
            "EVENT_USER_DATA_UPDATED", "EVENT_SVIP_CHANGED" -> {
                updateSvipPackage()
            }

            "EVENT_COIN_CHANGE" -> {
                binding.tvCoinsCount.setText(UserSession.coinText())
            }

            "EVENT_LARGE_USER_CONFIG_UPDATED" -> {
                // The dialog appears only when isSh() is false, the flag is true and this fragment
                // is visible, so hidden instances ignore the update.
                val needShow = UserSession.personData()?.largeUserConfig?.showInviteDialog == true
                if (!NetProperty.isSh() && needShow && isSupportVisible) {
                    InviteLargeUserDialog(_mActivity).show()
                }
            }

            "EVENT_SVIP_HISTORY_CHANGED" -> {
                updateSvipPackage()
            }

            "EVENT_PAY_CONFIG_UPDATED" -> {
                // Pairs with showLoading in the region selector callback in clickViews.
                dismissLoading()
                updatePaymentList()
            }

            "EVENT_GLOBAL_UPDATE" -> {
                updatePaymentList()
            }
        }
    }

    /**
     * Stored as one lambda instance so the same object can be found and removed from the shared
     * listener list; a fresh lambda on each call would never match.
     */
    private val countdownCallback: (String) -> Unit = { paymentAdapter?.updateCountdown(it) }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        val listeners = RechargeCountdown.listeners
        listeners.remove(countdownCallback)
        // Stop the shared countdown once nobody listens anymore
        if (listeners.isEmpty()) {
            RechargeCountdown.countdownJob?.cancel(null)
            RechargeCountdown.countdownJob = null
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        val listeners = RechargeCountdown.listeners
        // Prevents duplicate registration when visibility toggles several times.
        if (!listeners.contains(countdownCallback)) {
            listeners.add(countdownCallback)
        }
        // Called on every show, so the countdown runs again after onSupportInvisible cancelled and
        // cleared the job when the last listener left.
        RechargeCountdown.start()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            // Null results are skipped, and a success with an empty URL does nothing. A failure
            // shows the server message, or the recharge_failed string when the message is null or
            // empty.
            urlLiveData.observe(this@RechargeFragment) { result ->
                result ?: return@observe
                if (result.success) {
                    val url = result.data as String?
                    if (!url.isNullOrEmpty()) {
                        // context is null if the fragment detached before the result arrived, and
                        // then no dialog is shown.
                        context?.let {
                            val webDialog = RechargeWebDialog(it, url)
                            webDialog.show()
                        }
                    }
                } else {
                    val message = result.message?.takeIf { it.isNotEmpty() }
                        ?: getString(R.string.recharge_failed)
                    if (message.isNotEmpty()) ToastUtil.show(message)
                }
            }
        }
    }

    override fun createViewModel(): RechargeViewModel {
        return ViewModelProvider(this)[RechargeViewModel::class.java]
    }

    /**
     * With a type 3 pay config, prices come from the product config that matches svipProductIds[0]
     * with productType 9, and literal defaults are used when none matches. Unsubscribed users see
     * an old and a current price, while subscribed users see one price with a renew hint. Without
     * a type 3 config, the first config's first productType 9 product drives the card, or the card
     * is hidden if there is none.
     */
    private fun updateSvipPrice() {
        val availableProducts = UserSession.payConfigs()
        val firstSubProduct = availableProducts.find { it.type == 3 }
        if (firstSubProduct != null) {
            binding.tvSVIPCycle.text = getString(
                R.string.fs_svip_week, ""
            )
            // svipProductIds must be non-empty or this index access throws.
            val targetProductId = BillingConstants.svipProductIds[0]
            val subscriptionProduct = UserSession.productConfigs()?.find {
                it.productId == targetProductId &&
                        it.productType == 9
            }
            if (!BillingConstants.svipSubscribed) {
                val oriPrice = "$${subscriptionProduct?.oriPriceUSD ?: "19.99"}"
                binding.tvSVIPOldPrice.visible()
                binding.tvSVIPOldPrice.text = oriPrice
                val price =
                    "$${subscriptionProduct?.priceUSD ?: "12.99"}"
                binding.tvSVIPPrice.text = price
                binding.tvSVIPDesc.let {
                    it.visible()
                    it.text = getString(R.string.svip_price_illustrate)
                }
                binding.tvSVIPCycle.text =
                    getString(
                        R.string.fs_svip_week, ""
                    )
            } else {
                binding.tvSVIPOldPrice.gone()
                val pricePrefix = "$${subscriptionProduct?.oriPriceUSD ?: "19.99"}"
                binding.tvSVIPPrice.text = pricePrefix
                binding.tvSVIPDesc.let {
                    it.visible()
                    it.text = getString(R.string.google_offer_renew_hint)
                }
            }
        } else {
            // Only the first pay config is searched here; later configs are ignored.
            val subscriptionProduct = availableProducts.firstOrNull()
            val firstProducts = subscriptionProduct?.products
            val firstProduct = firstProducts?.firstOrNull { it.productType == 9 }
            if (firstProduct == null) {
                binding.layoutSVIPPackage.gone()
            } else {
                binding.layoutSVIPPackage.visible()
                val price = "$${firstProduct.priceUSD}"
                // For example, a baseCount of 30 picks the month string, while 7 or any other
                // value picks the week string.
                val tvSVIPCycle = firstProduct.baseCount.let {
                    when {
                        it == 30 -> R.string.fs_svip_month
                        else -> R.string.fs_svip_week
                    }
                }
                binding.tvSVIPPrice.text = price
                binding.tvSVIPCycle.text =
                    getString(tvSVIPCycle, "")
                binding.tvSVIPOldPrice.gone()
                binding.tvSVIPDesc.let {
                    it.visible()
                    it.text = getString(R.string.google_offer_renew_hint)
                }
            }
        }
    }

    /**
     * Hides the card when the package config is missing or disabled, the user is already SVIP or
     * isVVip, or isSh() is true. Otherwise it shows the card, sets its title and prices, and
     * tracks a view event.
     */
    private fun updateSvipPackage() {
        val gains = UserSession.globalConfig()
        val firstSvip = gains?.svipPackeg
        if (firstSvip == null
            || !firstSvip.enable
            || UserSession.isSvip()
            || UserSession.personData()?.isVVip == true
        ) binding.layoutSVIPPackage.gone()
        else {
            if (NetProperty.isSh()) {
                binding.layoutSVIPPackage.gone()
            } else {
                binding.layoutSVIPPackage.visible()
                val languages = LanguageUtils.supportedLanguages
                // Resolve the display language once: stored choice, or the system language for "auto"
                if (LanguageUtils.cachedLanguage.isBlank()) {
                    var customLanguage = SPUtils.getInstance("").getString("customLanguage")
                    // For "auto", the system language maps to supportedLanguages[1] or [2] when it
                    // equals one of them, and to [0] otherwise.
                    if (customLanguage == "auto") {
                        val language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                        customLanguage = when (language) {
                            languages[1] -> languages[1]
                            languages[2] -> languages[2]
                            else -> languages[0]
                        }
                    }
                    // The cache is global, so later calls skip the SharedPreferences read until it
                    // is cleared.
                    LanguageUtils.cachedLanguage = customLanguage!!
                }
                // Falls back to an empty title when the config lacks the matching text.
                binding.tvSVIPTitle.text = when (LanguageUtils.cachedLanguage) {
                    languages[1] -> UserSession.globalConfig()?.svipPackeg?.titleAr
                    languages[2] -> UserSession.globalConfig()?.svipPackeg?.titleTr
                    else -> UserSession.globalConfig()?.svipPackeg?.titleEn
                } ?: ""
                updateSvipPrice()
                EventTracker2.trackViewSvipAd("ad_tabpurchase")
            }
        }
    }

    /**
     * A null config hides the region header and returns early, leaving any existing adapter items
     * as they are.
     */
    private fun updatePaymentList() {
        val gainPayConfig = UserSession.globalConfig()?.gainPayConfigs()
        if (gainPayConfig == null) {
            binding.layoutPaymentTitle.visibility = View.GONE
            return
        }

        val layoutType: Int
        // More than one config shows the region header with the current flag and uses layoutType
        // 2; a single config hides the header and uses layoutType 1.
        if (gainPayConfig.size > 1) {
            binding.layoutPaymentTitle.visibility = View.VISIBLE
            val currentLocal = LocalPayConfig.currentLocalInfo()
            binding.ivLocalFlag.setImageResource(currentLocal.localResId)
            layoutType = 2
        } else {
            binding.layoutPaymentTitle.visibility = View.GONE
            layoutType = 1
        }
        // A new adapter is built only when none exists or layoutType changed; otherwise the
        // existing one and its click callback are kept and just reloaded below.
        if (paymentAdapter == null || paymentAdapter!!.layoutType != layoutType) {
            paymentAdapter = PaymentListAdapter(
                _mActivity, viewLifecycleOwner.lifecycleScope, layoutType, -1
            ) { pub, ppp ->
                WhaleInvitation.returnWhaleInvitationKey = "recharge_whale_invitation"
                // Shared state is set before either purchase path runs.
                TopApplication.scaleRatio = pub.coefficient
                BillingConstants.source = "recharge"
                BillingConstants.channel = pub.title
                // Type 3 items go through PayItemCoroutine on the host activity. Other types join
                // babyUrl and payUrlSuffix with a slash, so "base" and "x" give "base/x", and an
                // empty babyUrl gives "/x". The result comes back through urlLiveData.
                if (pub.type == 3) {
                    activity?.let { a ->
                        viewLifecycleOwner.lifecycleScope.launch(
                            block = PayItemCoroutine(a, ppp, null)
                        )
                    }
                } else {
                    val productId = ppp.productId
                    val channel = DeviceChannelUtil.getDeviceChannleID(TopApplication.instance)
                    val accountId = UserSession.personData()?.accountId?.toString() ?: ""
                    val gifts = UserSession.globalConfig()
                    val url = gifts?.babyUrl ?: ""
                    val data = BizContentData(productId = productId, channel = channel, accountId = accountId)
                    val rechargeViewModel = viewModel
                    val payCUrl = url + "/" + pub.payUrlSuffix
                    rechargeViewModel.requestPayUrl(payCUrl, ppp.priceUSD.toString(), data)
                }
                val isSvipProductId = BillingConstants.svipProductIds.contains(ppp.productId)
                val isCoinProductId = BillingConstants.coinProductIds.contains(ppp.productId)
                EventTracker2.trackClickPurchase(ppp, isSvipProductId, isCoinProductId, "tabbar")
            }
            binding.rvRechargeList.adapter = paymentAdapter

        }
        // openedIds is cleared before each reload, and InitDataCoroutine runs on Dispatchers.IO in
        // the adapter's own scope.
        paymentAdapter?.let {
            it.openedIds.clear()
            it.scope.launch(Dispatchers.IO) { InitDataCoroutine(gainPayConfig, it).execute() }
        }
    }


    /** Only the secondary page (opened over another screen) can be popped; it shows ivBack. */
    val canPop: Boolean
        get() = isSecondaryPage
}
