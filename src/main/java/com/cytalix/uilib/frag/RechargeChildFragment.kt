/*
 * Shows the recharge products of one pay configuration and starts a purchase when one is tapped.
 * createViewModel reads the "pay_config" argument into payConfig, and both the click handler and
 * loadProducts depend on it. Products load on first show, and type 3 configs reload them on an
 * amount-change event. loadProducts filters, sorts and hands the list to the adapter, then sets
 * the top padding and posts discountTask when discount items exist. Type 3 taps launch a coroutine
 * directly; other types request a URL, which observeViewModel opens in a web dialog or turns into
 * a toast.
 */
package com.cytalix.uilib.frag

import app.actions.UserSession
import app.adapter.RechargeAdapter
import app.analytics.EventTracker2
import android.os.Handler
import android.os.Looper
import androidx.core.view.m_2
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.billing.BillingConstants
import event.bus.EventMessage
import app.callbacks.RechargeCoroutine
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.toplib.top.TopApplication
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentRechargeChildBinding
import com.cytalix.uselib.bianjava.BizContentData
import com.cytalix.uselib.bianjava.PP_GlobalConfigData
import com.cytalix.uselib.bianjava.PP_PPConfigData
import com.cytalix.uselib.dialog.RechargeWebDialog
import app.core.PriceUtils
import decoration.SpaceItemDecoration
import app.download.DeviceChannelUtil
import app.download.ProductComparator
import app.download.ToastUtil
import kotlinx.coroutines.launch
import app.base.model.BaseViewModel
import subscriber.Subscribe
import app.viewmodel3.RechargeViewModel

/**
 * 充值子页 Fragment，每个实例对应一个支付配置
 */
class RechargeChildFragment : TopVMFragment() {

    /**
     * Filtered, sorted copy of the config's products; cleared and refilled on every load and given
     * to the adapter.
     */
    private val products = arrayListOf<PP_PPConfigData>()
    private var payConfig: PP_GlobalConfigData.PayConfig? = null
    private lateinit var rechargeAdapter: RechargeAdapter
    /**
     * Runs discountTask on the main thread; its queue is emptied in onDestroyView.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Lazy, so the task object is only built the first time a discount product shows up.
     */
    private val discountTask by lazy { RechargeCountdownTask(this) }
    /**
     * Keeps onFirstShow from loading more than once per fragment instance; nothing resets it when
     * the view is recreated.
     */
    private var dataRequested = false

    override fun initRecycler() {
        rechargeAdapter = RechargeAdapter(
            _mActivity,
            lifecycleScope,
            { _, product ->
                TopApplication.scaleRatio = payConfig?.coefficient ?: 7000
                BillingConstants.source = "tabbar"
                BillingConstants.channel = payConfig?.title ?: ""

                // Type 3 launches RechargeCoroutine in the view's lifecycle scope, so it is
                // cancelled when the view is destroyed.
                if (payConfig?.type == 3) {
                    activity?.let {
                        viewLifecycleOwner.lifecycleScope.launch(block = RechargeCoroutine(it, product, null))
                    }
                } else {
                    // Other types send a payload of product id, device channel and account id
                    // (empty without a user). The URL joins babyUrl and payUrlSuffix with "/",
                    // each empty when missing, so two missing parts give just "/".
                    val bizContent = BizContentData(
                        product.productId,
                        DeviceChannelUtil.getDeviceChannleID(TopApplication.getAppContext()),
                        UserSession.getPersonData()?.accountId?.toString() ?: ""
                    )
                    (getViewModel() as RechargeViewModel).requestRechargeUrl(
                        "${UserSession.getGlobalConfig()?.babyUrl ?: ""}/${payConfig?.payUrlSuffix ?: ""}",
                        product.priceUSD.toString(),
                        bizContent
                    )
                }
                // Tracking runs after either purchase path, with the VIP and coin flags looked up
                // from the id sets in BillingConstants.
                val productId = product.productId
                val isVip = BillingConstants.svipProductIds.contains(productId)
                val isCoin = BillingConstants.coinProductIds.contains(productId)

                EventTracker2.trackClickPurchase(product, isVip, isCoin, "tabbar")
                if (payConfig?.type == 8) {
                    m_2.a("EVENT_HIDE_RECHARGE_TAB_EXTRA_COINS")
                }
            }
        )


        // 设置 RecyclerView
        (binding as FragmentRechargeChildBinding).frcRv.apply {
            adapter = rechargeAdapter
            // One pool shared through PriceUtils lets recycled item views move between fragments.
            setRecycledViewPool(PriceUtils.sharedRecycledPool)
            val hSpacing = SizeUtils.dp2px(8f)
            val vSpacing = SizeUtils.dp2px(10f)
            addItemDecoration(SpaceItemDecoration(hSpacing, vSpacing))
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
        if (!dataRequested) {
            dataRequested = true
            loadProducts()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passing null drops every pending post, so a queued discountTask never runs after the
        // view is gone.
        mainHandler.removeCallbacksAndMessages(null)
    }

    @Subscribe
    fun onMessageEvent(event: EventMessage) {
        // Only type 3 fragments react; the others ignore this event.
        if (event.what == "EVENT_GOOGLE_RECHARGE_AMOUNT_CHANGE" &&
            payConfig?.type == 3) {
            loadProducts()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val vm = getViewModel() as RechargeViewModel
        // Observed with the fragment as owner rather than viewLifecycleOwner, so the observer
        // outlives a destroyed view.
        vm.urlLiveData.observe(this, Observer { result ->
            if (result.isSuccess) {
                val url = result.data as String?
                if (!url.isNullOrEmpty()) {
                    context?.let { RechargeWebDialog(it, url).show() }
                }
            } else {
                // A null or empty message falls back to the recharge_failed string.
                val errorMsg = result.message.orEmpty().ifEmpty { getString(R.string.recharge_failed) }
                if (errorMsg.isNotEmpty()) ToastUtil.show(errorMsg)
            }
        })
    }

    override fun createViewModel(): BaseViewModel {
        val factory = ViewModelProvider(
            this.viewModelStore,
            this.defaultViewModelProviderFactory,
            this.defaultViewModelCreationExtras
        )
        // as? yields null when the argument is absent or of another type, leaving payConfig null.
        payConfig = arguments?.getSerializable("pay_config") as? PP_GlobalConfigData.PayConfig
        // The view model is keyed by pay type, e.g. type 3 gives key "3"; a missing config gives
        // "".
        val key = payConfig?.type?.toString() ?: ""
        return factory[key, RechargeViewModel::class.java]
    }

    private fun loadProducts() {
        val config = payConfig
        // Without a config, the old list stays and the adapter is not updated, but padding and the
        // discount flag are still computed.
        if (config != null) {
            products.clear()
            products.addAll(
                config.products.filter {
                    // Type 1 is always kept, type 2 only while not bought, and any other type is
                    // dropped.
                    it.productType == 1 || (it.productType == 2 && !it.isBought)
                }.sortedWith(ProductComparator())
            )
            rechargeAdapter.setPayConfig(config)
            rechargeAdapter.setList(products)
        }
        val hasDiscount = products.any { it.productType == 2 }
        // Discount rows get 16dp of top padding on the list; otherwise it is reset to 0.
        if (hasDiscount) {
            (binding as FragmentRechargeChildBinding).frcRv.apply {
                setPadding(
                    paddingLeft,
                    SizeUtils.dp2px(16f),
                    paddingRight,
                    paddingBottom
                )
            }
            mainHandler.post(discountTask)
        }else{
            (binding as FragmentRechargeChildBinding).frcRv.apply {
                setPadding(
                    paddingLeft,
                    SizeUtils.dp2px(0f),
                    paddingRight,
                    paddingBottom
                )
            }
        }
        rechargeAdapter.hasDiscount = hasDiscount
        // The payload lets only the discount rows partially rebind instead of redrawing the whole
        // list.
        for (position in rechargeAdapter.discountPositions) {
            rechargeAdapter.notifyItemChanged(position, "PAYLOAD_HAS_DISCOUNT")
        }
    }
}
