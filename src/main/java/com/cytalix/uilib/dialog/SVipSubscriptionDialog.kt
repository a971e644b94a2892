/*
 * Shows the svip subscription offer in a dialog styled through applyBottomStyle. A paged feature
 * banner and a horizontal tab row follow each other, and a buy button below is priced either from
 * session config or from a Google Play billing query. setupContent wires the banner, tabs and
 * click handlers, jumps to the requested feature, then calls refreshSvipBuyUi. Later bus events
 * rerun that refresh or close the dialog. The dialog registers on EventBusHelper during setup and
 * on show; onDismiss unregisters it and closes any payment dialog held in paymentDialog.
 */
package com.cytalix.uilib.dialog

import androidx.lifecycle.lifecycleScope
import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.actions.UserSession
import app.adapter.FeatureBannerAdapter
import app.adapter.SvipFeatureTabAdapter
import app.analytics.EventTracker2
import app.billing.BillingConstants
import app.billing.GPayManager
import app.dialog.svip.DialogDismissClickListener
import app.download.TextAnimUtil
import app.listeners.ChatGiftGuideClickListener
import app.listeners.ClickHandler
import app.listeners.FragmentActionClickListener2
import app.listeners.SVipActionClickListener
import app.ui.gone
import app.ui.invisible
import app.ui.setDebouncedClickListener
import app.ui.setHeight
import app.ui.visible
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.DialogSvipSubscriptionBinding
import com.cytalix.uilib.databinding.LayoutSvipBuyBtnBinding
import com.cytalix.uselib.dialog.BaseBindingDialog
import com.cytalix.uselib.layoutmanager.CenterLinearLayoutManager
import event.bus.EventBusHelper
import event.bus.EventMessage
import jm.NetProperty
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vip.beans.SvipFeatureBean
import vip.beans.SvipFeatureTabBean
import kotlin.math.abs

/**
 * activity serves as the dialog's context and as the source of dialogScope. initialPosition is
 * 1-based: 1 opens the first feature.
 */
class SVipSubscriptionDialog(
    val activity: Activity,
    private val initialPosition: Int = 1
) : BaseBindingDialog<DialogSvipSubscriptionBinding>(activity) {

    companion object {
        private const val DEFAULT_INDEX = 0 // 默认显示的Tab和Banner位置
    }

    /**
     * Holds the payment dialog opened over this one; activeDialog reads and writes this same
     * field, and onDismiss dismisses it together with this dialog.
     */
    var paymentDialog: SVipPaymentDialog? = null

    /** Where the direct svip purchase runs (SVipActionClickListener): the host activity's lifecycle scope. */
    val dialogScope: kotlinx.coroutines.CoroutineScope
        get() = (activity as? androidx.lifecycle.LifecycleOwner)?.lifecycleScope ?: kotlinx.coroutines.MainScope()

    /** The payment dialog open over this one (paymentDialog); cleared when it is dismissed. */
    var activeDialog: SVipPaymentDialog?
        get() = paymentDialog
        set(value) {
            paymentDialog = value
        }
    /**
     * Assigned in setupContent and read both by the banner's page callback and by the initial
     * selection step.
     */
    private lateinit var mTabAdapter: SvipFeatureTabAdapter

    /**
     * Chosen once, at construction: three features when NetProperty.isSh() is true, ten otherwise.
     * Ids run 1..n in list order, and the tab list below must keep the same ids in the same order.
     */
    private val features = if (NetProperty.isSh()) {
        listOf(
            SvipFeatureBean(1, R.drawable.ssd_svip_feature_1, R.string.ssd_svip_feature_desc_1),
            SvipFeatureBean(2, R.drawable.ssd_svip_feature_2, R.string.ssd_svip_feature_desc_2),
            SvipFeatureBean(3, R.drawable.ssd_svip_feature_3, R.string.ssd_svip_feature_desc_3)
        )
    } else {
        listOf(
            SvipFeatureBean(1, R.drawable.ssd_svip_feature_1, R.string.ssd_svip_feature_desc_1),
            SvipFeatureBean(2, R.drawable.ssd_svip_feature_2, R.string.ssd_svip_feature_desc_2),
            SvipFeatureBean(3, R.drawable.ssd_svip_feature_3, R.string.ssd_svip_feature_desc_3),
            SvipFeatureBean(4, R.drawable.ssd_svip_feature_4, R.string.ssd_svip_feature_desc_4),
            SvipFeatureBean(5, R.drawable.ssd_svip_feature_5, R.string.ssd_svip_feature_desc_5),
            SvipFeatureBean(6, R.drawable.ssd_svip_feature_6, R.string.ssd_svip_feature_desc_6),
            SvipFeatureBean(7, R.drawable.ssd_svip_feature_7, R.string.ssd_svip_feature_desc_7),
            SvipFeatureBean(8, R.drawable.ssd_svip_feature_8, R.string.ssd_svip_feature_desc_8),
            SvipFeatureBean(9, R.drawable.ssd_svip_feature_9, R.string.ssd_svip_feature_desc_9),
            SvipFeatureBean(10, R.drawable.ssd_svip_feature_10, R.string.ssd_svip_feature_desc_10)
        )
    }

    // ================= 特权Tab列表（Adapter） =================
    private val tabs = if (NetProperty.isSh()) {
        // Banner page i and tab position i must show the same feature. The page callback passes
        // positions straight to the tab adapter, while tab clicks look up the page by id.
        listOf(
            SvipFeatureTabBean(1, R.drawable.ssd_svip_feature_tab_1, R.string.ssd_svip_feature_title_1),
            SvipFeatureTabBean(2, R.drawable.ssd_svip_feature_tab_2, R.string.ssd_svip_feature_title_2),
            SvipFeatureTabBean(3, R.drawable.ssd_svip_feature_tab_3, R.string.ssd_svip_feature_title_3)
        )
    } else {
        listOf(
            SvipFeatureTabBean(1, R.drawable.ssd_svip_feature_tab_1, R.string.ssd_svip_feature_title_1),
            SvipFeatureTabBean(2, R.drawable.ssd_svip_feature_tab_2, R.string.ssd_svip_feature_title_2),
            SvipFeatureTabBean(3, R.drawable.ssd_svip_feature_tab_3, R.string.ssd_svip_feature_title_3),
            SvipFeatureTabBean(4, R.drawable.ssd_svip_feature_tab_4, R.string.ssd_svip_feature_title_4),
            SvipFeatureTabBean(5, R.drawable.ssd_svip_feature_tab_5, R.string.ssd_svip_feature_title_5),
            SvipFeatureTabBean(6, R.drawable.ssd_svip_feature_tab_6, R.string.ssd_svip_feature_title_6),
            SvipFeatureTabBean(7, R.drawable.ssd_svip_feature_tab_7, R.string.ssd_svip_feature_title_7),
            SvipFeatureTabBean(8, R.drawable.ssd_svip_feature_tab_8, R.string.ssd_svip_feature_title_8),
            SvipFeatureTabBean(9, R.drawable.ssd_svip_feature_tab_9, R.string.ssd_svip_feature_title_9),
            SvipFeatureTabBean(10, R.drawable.ssd_svip_feature_tab_10, R.string.ssd_svip_feature_title_10)
        )
    }

    /**
     * Order matters here: both adapters are filled before the initial index is applied to them,
     * and the buy UI is refreshed last.
     */
    override fun setupContent() {
        applyBottomStyle()
        EventBusHelper.register(this)
        binding.apply {
            TextAnimUtil.start(tvTitle)

            // Auto-play and the built-in indicator are turned off; the tab row below follows the
            // current page instead.
            bvpSvipFeature.setAdapter(FeatureBannerAdapter())
            bvpSvipFeature.setAutoPlay(false)
            bvpSvipFeature.setIndicatorVisibility(View.GONE)
            bvpSvipFeature.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // 页面切换时，也需要更新Tab的选中状态
                    mTabAdapter.setSelectedPosition(position)
                }
            })
            bvpSvipFeature.create(features)
            // Inside binding.apply, `this` is the binding, so these two listeners receive the
            // binding. The listeners further down are passed the dialog through
            // this@SVipSubscriptionDialog.
            ivBannerLeft.setOnClickListener(FragmentActionClickListener2(this, 5))
            ivBannerRight.setOnClickListener(ChatGiftGuideClickListener(this, 3))

            rvSvipFeatureTab.layoutManager =
                CenterLinearLayoutManager(rvSvipFeatureTab.context, RecyclerView.HORIZONTAL)
            mTabAdapter = SvipFeatureTabAdapter()
            // Maps the tapped tab to its banner page by id, not by position, then logs the tab
            // title as a view_svip_privilege event.
            mTabAdapter.onItemSelected = { bean ->
                val index = features.indexOfFirst { data ->
                    data.id == bean.id
                }
                if (abs(bvpSvipFeature.currentItem - index) >= 1) {
                    bvpSvipFeature.setCurrentItem(index, false)
                } else {
                    bvpSvipFeature.setCurrentItem(index)
                }
                val title = rvSvipFeatureTab.context.getString(bean.titleRes)
                EventTracker2.trackParameterEvent("view_svip_privilege", title, "privilege")
            }
            rvSvipFeatureTab.adapter = mTabAdapter
            // Replaces the tab items in place and then refreshes the whole list, since the adapter
            // is given no finer change notice.
            mTabAdapter.items.clear()
            mTabAdapter.items.addAll(tabs)
            mTabAdapter.notifyDataSetChanged()

            tvNextTime.setOnClickListener(
                ClickHandler(
                    this@SVipSubscriptionDialog,
                    3
                )
            )
            ivClose.setOnClickListener(
                DialogDismissClickListener(
                    this@SVipSubscriptionDialog,
                    1
                )
            )

            // 处理外部传入的定位索引
            var index = initialPosition - 1
            // Converts the 1-based initialPosition to a page index; anything below 1 falls back to
            // DEFAULT_INDEX. For example, 1 gives 0, 0 gives 0 and 4 gives 3.
            if (index < 0) index = DEFAULT_INDEX
            bvpSvipFeature.setCurrentItem(index, false)
            // The tab is also selected directly, so the initial highlight does not depend on the
            // banner reporting a page change.
            mTabAdapter.setSelectedPosition(index)

            refreshSvipBuyUi(binding.layoutPayBtn)
        }
    }

    /**
     * Sizes the bottom spacer from the inset that the base dialog hands in.
     */
    override fun applyBottomInset(inset: Int) {
        binding.apply {
            val topInset = inset
            // Insets above SizeUtils.dp2px(24f) are reduced by that amount, and smaller ones are kept whole.
            // If it returns 72, an inset of 100 gives 28 and an inset of 50 stays 50.
            val height = if (topInset > SizeUtils.dp2px(24f))
                (topInset - SizeUtils.dp2px(24f)) else topInset
            spaceBottom.setHeight(height)
        }
    }

    /**
     * Called from setupContent and from bus events. It hides the button for svip users and
     * otherwise fills in the prices. Only paths that keep the button visible reach the click
     * listener at the end.
     */
    fun refreshSvipBuyUi(layout_pay_btn: LayoutSvipBuyBtnBinding) {
        if (UserSession.isSvip()) {
            layout_pay_btn.root.gone()
            return
        }
        layout_pay_btn.root.visible()

        val paymentConfig = UserSession.getPayConfigs()
        // A pay config of type 3 selects the priced path below; without one, the method falls back
        // to the first config's products.
        val config = paymentConfig.find { it.type == 3 }
        if (config != null) {
            layout_pay_btn.root.visible()
            val products = UserSession.getProductConfigs()
            val defaultId = BillingConstants.svipProductIds[0]
            val product = products?.find { it.productId == defaultId && it.productType == 9 }
            // If no type-9 product matches the first svip product id, the method still uses that
            // id and falls back to built-in prices.
            val productId = product?.productId ?: defaultId
            // Prices are filled in asynchronously on scope, so the buy click listener below is
            // attached before these texts change.
            scope.launch {
                if (!NetProperty.isSh()) {
                    if (!BillingConstants.svipSubscribed) {
                        val orgPrice = product?.oriPriceUSD ?: 19.99
                        layout_pay_btn.tvOrgPrice.visible()
                        // "$$orgPrice" puts a literal dollar sign before the value. If oriPriceUSD
                        // is null, this shows $19.99.
                        layout_pay_btn.tvOrgPrice.text = "$$orgPrice"
                        val price = product?.priceUSD ?: 12.99
                        layout_pay_btn.tvPrice.text =
                            context.getString(R.string.fs_svip_week, "$$price")
                        layout_pay_btn.ivFirstTime.visible()
                        layout_pay_btn.tvPriceTips.visible()
                        layout_pay_btn.tvPriceTips.text =
                            context.getString(R.string.svip_price_illustrate)
                    } else {
                        layout_pay_btn.tvOrgPrice.gone()
                        val price = product?.oriPriceUSD ?: 19.99
                        layout_pay_btn.tvPrice.text =
                            context.getString(R.string.fs_svip_week, "$$price")
                        layout_pay_btn.ivFirstTime.gone()

                        layout_pay_btn.tvPriceTips.visible()
                        layout_pay_btn.tvPriceTips.text =
                            context.getString(R.string.google_offer_renew_hint)
                    }
                } else {
                    // 用谷歌支付接口查询到的
                    val gPayManager = GPayManager.getManager()
                    // Runs inside the coroutine; a null result or missing phases lead to the fixed
                    // fallback prices below.
                    val productDetails = gPayManager.queryProductDetails(productId)
                    val pricingPhases =
                        productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList
                    // Stays US$19.99 unless the offer has two or more pricing phases.
                    var price2 = "US$19.99"
                    val price1: String
                    val tipsType: Int
                    val showOrgPrice: Boolean
                    // With one phase, only that price and the renewal hint are shown. With two or
                    // more, the first phase is the offer price and the second is shown as the
                    // original. For example, phases US$12.99 then US$19.99 give a weekly US$12.99
                    // with US$19.99 beside it, and both prices go into the tip.
                    if (pricingPhases != null && pricingPhases.isNotEmpty()) {
                        if (pricingPhases.size == 1) {
                            price1 = pricingPhases[0].formattedPrice
                            tipsType = 2
                            showOrgPrice = false
                        } else {
                            price1 = pricingPhases[0].formattedPrice
                            price2 = pricingPhases[1].formattedPrice
                            showOrgPrice = true
                            tipsType = 1
                        }
                    } else if (!BillingConstants.svipSubscribed) {
                        price1 = "US$12.99"
                        showOrgPrice = true
                        tipsType = 1
                    } else {
                        tipsType = 2
                        showOrgPrice = false
                        price1 = "US$19.99"
                    }
                    if (showOrgPrice) {
                        layout_pay_btn.tvOrgPrice.text = price2
                        layout_pay_btn.tvOrgPrice.visible()
                    } else {
                        // Invisible rather than gone, so the price row keeps its layout space.
                        layout_pay_btn.tvOrgPrice.invisible()
                    }
                    layout_pay_btn.tvPrice.text = context.getString(R.string.fs_svip_week, price1)
                    if (tipsType == 1) {
                        layout_pay_btn.tvPriceTips.visible()
                        layout_pay_btn.tvPriceTips.text = context.getString(
                            R.string.svip_price_illustrate_sh, price1, price2
                        )
                    } else {
                        layout_pay_btn.tvPriceTips.visible()
                        layout_pay_btn.tvPriceTips.text = context.getString(
                            R.string.google_offer_renew_hint
                        )
                    }
                }
            }
        } else {
            // Without a type-3 config, an empty config list or one without a type-9 product hides
            // the button and returns before any listener is set.
            val product =
                paymentConfig.firstOrNull()?.products?.find { it.productType == 9 } ?: run {
                    layout_pay_btn.root.gone()
                    return
                }
            layout_pay_btn.root.visible()
            val priceStr = product.priceUSD.toString()
            // A baseCount of 30 selects the monthly text, anything else the weekly one. For
            // example, baseCount 30 with priceUSD 9.99 formats fs_svip_month with "9.99", with no
            // currency sign added.
            val payText: String = context.getString(
                if (product.baseCount == 30)
                    R.string.fs_svip_month else R.string.fs_svip_week,
                priceStr
            )
            layout_pay_btn.tvPrice.text = payText
            layout_pay_btn.ivFirstTime.gone()
            layout_pay_btn.tvOrgPrice.gone()
            layout_pay_btn.tvPriceTips.gone()
        }
        layout_pay_btn.btnBuySvip.setDebouncedClickListener(
            SVipActionClickListener(
                this@SVipSubscriptionDialog,
                2
            )
        )
    }

    /**
     * Unregisters from the bus and closes the payment dialog above, so neither outlives this
     * dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBusHelper.unregister(this)
        paymentDialog?.dismiss()
        paymentDialog = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        // User-data, global and svip-history updates rerun the buy UI, which may now hide the
        // button for a new svip user. A close request dismisses only while showing, and
        // EVENT_BUY_SUB dismisses unconditionally.
        when (event.what) {
            "EVENT_USER_DATA_UPDATED",
            "EVENT_GLOBAL_UPDATE" -> {
                refreshSvipBuyUi(binding.layoutPayBtn)
            }
            "EVENT_SVIP_HISTORY_CHANGED" -> {
                refreshSvipBuyUi(binding.layoutPayBtn)
            }
            "EVENT_CLOSE_HALF_SVIP_DIALOG" -> {
                if (isShowing) {
                    dismiss()
                }
            }
            "EVENT_BUY_SUB" -> {
                dismiss()
            }
        }
    }

    override fun show() {
        super.show()
        // onDismiss unregisters, so showing the dialog again needs this call to receive bus
        // events.
        EventBusHelper.register(this)
    }
}
