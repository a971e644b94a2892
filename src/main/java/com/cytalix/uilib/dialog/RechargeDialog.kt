/*
 * Coin recharge dialog: it shows the coin balance, a banner and a list of pay channels and their
 * gears, and starts a payment when a gear is picked. showStatus and showRecharge set the shared
 * state (hideBanner, minCoins, requiredCoins, fromSource) and open the dialog. show then binds the
 * loading controller to the scope, registers on the event bus and joins the shared
 * RechargeCountdown, and onDismiss undoes each of these steps. Event bus messages re-read coins
 * and pay channels. startPayment either runs PayPurchaseCoroutine or fetches a pay URL through the
 * loading controller's loader.
 */
package com.cytalix.uilib.dialog

import app.analytics.EventTracker2
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.InitDataCoroutine
import app.adapter.PaymentListAdapter
import app.billing.BillingConstants
import app.chat.ChatEventLambda
import app.chat.ChatStatusLambda
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.DialogRechargeBinding
import com.cytalix.uselib.bianjava.BannerData
import com.cytalix.uselib.bianjava.BizContentData
import com.cytalix.uselib.bianjava.PP_GlobalConfigData
import com.cytalix.uselib.bianjava.PP_PPConfigData
import com.cytalix.uselib.dialog.BaseBindingDialog
import com.zhpan.bannerview.BannerViewPager
import androidx.core.content.ContextCompat as ColorCompat
import app.core.RechargeCountdown
import app.download.DeviceChannelUtil
import app.download.WhaleInvitation
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.gift.RechargeBannerAdapter
import app.ui.dialog.DialogHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listeners.FragmentClickListener
import app.listeners.SettingsClickListener
import app.loading.LoadingController
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import pay.LocalPayConfig
import app.dialog.gift.PayPurchaseCoroutine
import app.dialog.gift.RechargeBannerClickListener
import app.dialog.gift.RechargeBannerPageListener
import app.dialog.gift.RechargeUrlFetcher
import app.actions.UserSession
import app.ui.setDebouncedClickListener

class RechargeDialog(
    val activity: Activity,
    fromSource: String = "",
    private var hideBanner: Boolean = false,
    private var minCoins: Int = 0
) : BaseBindingDialog<com.cytalix.uilib.databinding.DialogRechargeBinding>(activity), DialogHost {

    /**
     * Null until updatePaymentMethods runs; replaced whenever the layout type the channel count
     * asks for differs from the current adapter's.
     */
    private var rechargeAdapter: PaymentListAdapter? = null
    private var fromSource = fromSource
    /**
     * Coin balance the user must reach, where 0 means no shortage was given; reset to 0 on
     * dismiss.
     */
    private var requiredCoins: Int = DEFAULT_VALUE

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Built on first use and shared with LocalFlagSelectListener, which starts loading through it;
     * EVENT_PAY_CONFIG_UPDATED ends it.
     */
    val controllerLazy = lazy { LoadingController() }
    
    override fun showStatus(
        hideBanner: Boolean,
        fromSource: String?,
        minCoins: Int,
        requiredCoins: Int
    ) {
        // Both change flags are taken before the fields are overwritten, so they compare against
        // the old values.
        val hasChangeInfoBar = this.hideBanner != hideBanner
        
        val hasChangeCoins = this.minCoins != minCoins
        this.hideBanner = hideBanner
        this.minCoins = minCoins
        this.requiredCoins = requiredCoins
        fromSource?.let { this.fromSource = it }

        if (!isShowing) {
            show()
        }
        
        if (hasChangeInfoBar) {
            updateBannerVisibility()
        }
        // Hands the adapter the current scope on every call, not only when it is created.
        rechargeAdapter?.scope = scope
        
        // The "update_min_coins" payload reaches onBindViewHolder's payloads, so rows can rebind
        // without a full redraw.
        if (hasChangeCoins && rechargeAdapter != null && rechargeAdapter?.minCoins != minCoins) {
            rechargeAdapter?.let { adapter ->
                adapter.minCoins = minCoins
                adapter.notifyItemRangeChanged(0, adapter.itemCount, "update_min_coins")
            }
        }
        
        // When coins are missing, start paying for the first gear that covers the gap
        if (requiredCoins != DEFAULT_VALUE) {
            val payConfigs = UserSession.getGlobalConfig()?.gainPayConfigs()
            // Elvis binds tighter than ">", so this reads (size ?: 0) > 1: two configs give
            // "third_party", while one or a null list gives "native_purchase".
            val paymentType = if (payConfigs?.size ?: DEFAULT_VALUE > 1) "third_party" else "native_purchase"
            EventTracker2.trackParameterEvent("view_insufficient_balance_popup", paymentType, "type")
            
            UserSession.getGlobalConfig()?.gainPayConfigs()?.getOrNull(0)?.let { payConfig ->
                val lackCoinsCount = requiredCoins - UserSession.coinBalance()
                val gear = payConfig.products.firstOrNull { it.baseCount + it.extraCount > lackCoinsCount }
                if (gear != null) {
                    startPayment(payConfig, gear)
                    EventTracker2.trackEvent("recharge_matching", JSONObject().apply {
                        put("is_match_the_corresponding_gear",1)
                        put("match_gear_amount",gear.priceUSD)
                        put("type",payConfig.title)
                    })
                    // Leaves early so the no-match event below is not also tracked.
                    return
                }
                // Reached only when no gear covers the gap; a null or empty config list tracks
                // nothing at all.
                EventTracker2.trackEvent("recharge_matching", JSONObject().apply {
                    put("is_match_the_corresponding_gear",0)
                    put("match_gear_amount",0f)
                    put(
                        "type",null
                    )
                })
            }
        }
    }
    
    override val dialog: Dialog
        get() = this
    
    override fun setupContent() {
        // 应用底部样式
        applyBottomStyle()

        updateCoinsText()

        // Unchecked cast; the adapter set below binds BannerData pages.
        @Suppress("UNCHECKED_CAST")
        val banner = viewBinding.banner as BannerViewPager<BannerData>
        with(banner) {
            setAdapter(RechargeBannerAdapter(context))
            setAutoPlay(true)
            // Auto-play switches pages every 5000 ms.
            setInterval(5000)
            setIndicatorStyle(4)
            setRoundCorner(0)
            setIndicatorSliderColor(
                ColorCompat.getColor(context, R.color.color_bla_30),
                ColorCompat.getColor(context, R.color.color_w)
            )
            registerOnPageChangeCallback(RechargeBannerPageListener(this))
            setOnPageClickListener(RechargeBannerClickListener(this, this@RechargeDialog))
            create()
        }
        
        // Banner data is refreshed only when the list is non-empty, but visibility is recomputed
        // either way.
        val url = UserSession.globalConfig()?.rechargeBannerInfoList?.bannerInfo
        if (!url.isNullOrEmpty())
            viewBinding.banner.refreshData(url)
        updateBannerVisibility()
        
        // 初始化充值选项列表
        with(viewBinding.rvRechargeList) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setItemViewCacheSize(10)
        }
        updatePaymentMethods()
        
        // 设置本地背景点击
        setDebouncedClickListener(FragmentClickListener(this, 4), viewBinding.viewLocalBg)
        
        // 设置联系我们点击
        setDebouncedClickListener(SettingsClickListener(this, 3), viewBinding.ivContactUs)
    }
    
    fun updateBannerVisibility() {
        val bannerInfo = UserSession.globalConfig()?.rechargeBannerInfoList?.bannerInfo
        // Hidden when there is no banner data or the caller asked to hide it.
        val shouldHide = bannerInfo.isNullOrEmpty() || hideBanner
        viewBinding.banner.visibility = if (shouldHide) View.GONE else View.VISIBLE
    }
    
    /**
     * Sets the global billing source, channel and scale ratio before buying, so purchase handling
     * elsewhere sees this payment's context.
     */
    fun startPayment(payConfig: PP_GlobalConfigData.PayConfig, gear: PP_PPConfigData) {
        WhaleInvitation.returnWhaleInvitationKey = "half_recharge_invitation"
        TopApplication.scaleRatio = payConfig.coefficient
        BillingConstants.source = fromSource
        BillingConstants.channel = payConfig.title ?: ""
        
        EventTracker2.trackClickPurchase(
            gear,
            gear.productId in BillingConstants.svipProductIds,
            gear.productId in BillingConstants.coinProductIds,
            fromSource
        )
        // Type 3 buys through PayPurchaseCoroutine in the dialog scope; every other type fetches a
        // pay URL.
        if (payConfig.type == 3) {
            scope.launch { PayPurchaseCoroutine(activity, gear).purchase() }
        } else {
            val params = BizContentData(
                ProductId = gear.productId,
                DeviceNo = DeviceChannelUtil.getDeviceChannleID(TopApplication.instance),
                AccountId = UserSession.getPersonData()?.accountId?.toString() ?: ""
            )
            // A null babyUrl leaves the URL as "/" plus the suffix.
            val url = "${UserSession.globalConfig()?.babyUrl ?: ""}/${payConfig.payUrlSuffix}"
            // When loader is null, no request is made.
            controllerLazy.value.loader?.request(
                { RechargeUrlFetcher(url, gear.priceUSD.toString(), params).fetch() },
                ChatEventLambda(this, 3),
                ChatStatusLambda(this, 3),
                showLoading = true
            )
        }
    }
    
    /**
     * Reverses show: the loader is cleared, loading is ended, the scope is unbound, requiredCoins
     * is reset and the event bus registration is dropped.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val controller = controllerLazy.value
        controller.loader = null
        controller.endLoading()
        controller.boundScope = null
        requiredCoins = DEFAULT_VALUE
        EventBusHelper.unregister(this)
        // Stop the countdown once no callback is left
        val callbacks = RechargeCountdown.listeners
        // The listener list belongs to RechargeCountdown and is shared, so only this dialog's
        // callback is removed, and the job is cancelled only when no other listener remains.
        callbacks.remove(countdownCallback)
        if (callbacks.isEmpty()) {
            RechargeCountdown.countdownJob?.cancel(null)
            RechargeCountdown.countdownJob = null
        }
        super.onDismiss(dialog)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventMessage: EventMessage) {
        when (eventMessage.what) {
            "EVENT_COIN_CHANGE" -> updateCoinsText()
            "EVENT_PAY_CONFIG_UPDATED" -> {
                // Ends the loading that a country pick started.
                controllerLazy.value.endLoading()
                updatePaymentMethods()
            }
            "EVENT_GLOBAL_UPDATE" -> {
                updatePaymentMethods()
            }
        }
    }

    /** The coins and the pay channels shown again, after a purchase or a coin change. */
    override fun refresh() {
        updateCoinsText()
        updatePaymentMethods()
    }

    /**
     * With requiredCoins 500 and a balance of 200, the label reads 300. It is hidden when
     * requiredCoins is 0 or the balance already covers it.
     */
    fun updateCoinsText() {
        viewBinding.tvCoinsCount.text = UserSession.getCoinsText()
        viewBinding.tvPaymentNeedCoin.text = context.getString(
            R.string.gift_need_coins,
            requiredCoins - UserSession.coinBalance()
        )
        viewBinding.tvPaymentNeedCoin.visibility =
            if (0 == requiredCoins || requiredCoins <= UserSession.coinBalance()) View.GONE else View.VISIBLE
    }

    fun updatePaymentMethods() {
        // Without a global config, both the method group and the need-coins label are hidden and
        // no list is loaded.
        val payChannels = UserSession.getGlobalConfig()?.gainPayConfigs() ?: run {
            viewBinding.groupPaymentMethods.visibility = View.GONE
            viewBinding.tvPaymentNeedCoin.visibility = View.GONE
            return
        }
        // More than one channel picks layout 2 and shows the country flag; otherwise layout 1 is
        // used and the need-coins label is hidden too.
        val newLayout = if (payChannels.size > 1) {
            viewBinding.groupPaymentMethods.visibility = View.VISIBLE
            viewBinding.ivLocalFlag.setImageResource(LocalPayConfig.getCurrentLocalInfo().localResId)
            2
        } else {
            viewBinding.groupPaymentMethods.visibility = View.GONE
            viewBinding.tvPaymentNeedCoin.visibility = View.GONE
            1
        }
        // The adapter is rebuilt only when missing or when its layout type differs, so otherwise
        // its minCoins and scope carry over.
        if (rechargeAdapter == null || rechargeAdapter?.layoutType != newLayout) {
            rechargeAdapter = PaymentListAdapter(
                context, scope, newLayout, minCoins,
                onPayClick = object : Function2<PP_GlobalConfigData.PayConfig, PP_PPConfigData, Unit> {
                    override fun invoke(
                        payConfig: PP_GlobalConfigData.PayConfig,
                        gear: PP_PPConfigData
                    ) {
                        startPayment(payConfig,gear)
                    }
                }
            )
            viewBinding.rvRechargeList.adapter = rechargeAdapter
        }
        rechargeAdapter?.apply {
            // Clears the old rows, then InitDataCoroutine fills the adapter (this@apply) from the
            // channels on the IO dispatcher.
            submitList(null)
            scope.launch(Dispatchers.IO) { InitDataCoroutine(payChannels, this@apply).execute() }
        }
    }

    override fun show() {
        // The base show runs first, then the loading controller is bound to the scope it exposes.
        super.show()
        controllerLazy.value.bindScope(scope)
        EventTracker2.trackShowPurchase(
            fromSource
        )
        EventBusHelper.register(this)
        updateCoinsText()
        viewBinding.rvRechargeList.scrollToPosition(0)
        
        // 初始化倒计时
        val callbacks = RechargeCountdown.listeners
        // The contains check keeps one entry per dialog across repeated shows; startCountdown is
        // still called every time.
        if (!callbacks.contains(countdownCallback)) {
            callbacks.add(countdownCallback)
        }
        RechargeCountdown.startCountdown()
    }
    /**
     * Held as a field so onDismiss removes the same lambda instance that show added.
     */
    private val countdownCallback: (String) -> Unit = { countdownStr: String ->
        rechargeAdapter?.updateCountdown(countdownStr)
    }


    /** The Dialog a room hands to its dialog manager (this), in the call form the rooms use. */
    @JvmName("dialogInstance")
    fun getDialog(): Dialog = this

    /**
     * Shows the panel for a room that is lackCoins coins short (0: none given, so no gear is
     * picked for payment); showDiscount goes as the hideBanner flag; from is the source the
     * purchase events carry.
     */
    fun showRecharge(showDiscount: Boolean, lackCoins: Int, from: String) {
        // With lackCoins 100 and a balance of 400, required becomes 500. The current minCoins is
        // passed back, so showStatus sees no coin change.
        val required = if (lackCoins == DEFAULT_VALUE) DEFAULT_VALUE else UserSession.coinBalance() + lackCoins
        showStatus(showDiscount, from, minCoins, required)
    }

    /** Run when the coins change while the dialog is up (a purchase went through), e.g. to send the gift it was opened for. */
    var actionCallback: (() -> Unit)? = null

    /**
     * A second subscriber to the same event: on EVENT_COIN_CHANGE it runs as well as
     * onMessageEvent's coin text update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCoinChangeAction(eventMessage: EventMessage) {
        if (eventMessage.what == "EVENT_COIN_CHANGE") actionCallback?.invoke()
    }
}
