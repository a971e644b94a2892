/*
 * Shows the SVIP payment methods in a vertical list, sends a tap either to a purchase coroutine or
 * to a recharge URL request through LoadingController, and reports which methods were seen. show
 * binds the controller to the dialog scope and registers on the event bus, while onDismiss nulls
 * the loader, ends loading, clears the scope and unregisters, so the two must stay paired.
 * Exposure events are sent once after the first layout and again each time a drag settles. Event
 * bus messages can close the dialog or refresh the list.
 */
package com.cytalix.uilib.dialog

import android.app.Activity
import android.content.DialogInterface
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.UserSession
import app.adapter.PaymentAdapter
import app.analytics.EventTracker2
import app.billing.BillingConstants
import app.dialog.gift.ClickPaymentCoroutine
import app.dialog.gift.getRechargeUrl
import app.download.DeviceChannelUtil
import app.loading.LoadingController
import app.viewmodel3.RechargeDialogLambda
import app.viewmodel3.ResultHandlerLambda
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uilib.databinding.DialogSvipPaymentBinding
import com.cytalix.uselib.bianjava.BizContentData
import com.cytalix.uselib.dialog.ViewBindingDialog
import event.bus.EventBusHelper
import event.bus.EventMessage
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.launch

/**
 * Bottom dialog listing UserSession.getPayConfigs(). A type 3 item buys the SVIP config directly. Any
 * other item requests a recharge URL for its productType 9 product.
 */
class SVipPaymentDialog(val activity: Activity) : ViewBindingDialog<DialogSvipPaymentBinding>(activity) {

    /**
     * Built in setupContent, and trackVisibleItems, onMessageEvent and both click paths use it, so
     * setupContent must run before any of them.
     */
    private lateinit var paymentsAdapter: PaymentAdapter
    /**
     * Kept as a field so the scroll listener and the post block can ask for the visible positions.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Lazy, so the controller is built on first use; show binds it to the scope and onDismiss
     * releases it.
     */
    private val viewModel by lazy { LoadingController() }

    override fun setupContent() {
        // dialog 底部显示
        applyBottomStyle()

        // 初始化 rvPayments
        getViewBinding().rvPayments.run {
            // The field is assigned first and then given to the RecyclerView, because inside run
            // the bare name layoutManager means the RecyclerView's own property.
            this@SVipPaymentDialog.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            layoutManager = this@SVipPaymentDialog.layoutManager
            paymentsAdapter = PaymentAdapter(context) {
                // These globals are written on every tap, before the type check, so both purchase
                // paths leave them holding the tapped item's values.
                TopApplication.scaleRatio = it.coefficient
                BillingConstants.source = "svip"
                BillingConstants.channel = it.title ?: ""
                // type 3：直接购买 SVIP 商品
                if (it.type == 3) {
                    // If findSvipConfig returns null, nothing is bought, but the
                    // click_choose_method event below is still tracked.
                    val svipConfig = BillingConstants.findSvipConfig()
                    svipConfig?.let { config ->
                        val isSvip = config.productId in BillingConstants.svipProductIds
                        val isCoin = config.productId in BillingConstants.coinProductIds
                        EventTracker2.trackClickPurchase(config, isSvip, isCoin, "svip")
                        scope.launch(block = ClickPaymentCoroutine(this@SVipPaymentDialog, config, null))
                    }
                    // 添加日志打点
                    val itemName = it.title ?: ""
                    EventTracker2.trackParameterEvent("click_choose_method", itemName, "type")
                } else {
                    // 找到 SVIP 商品（productType=9）显示的金额
                    val svipProduct = it.products.find { p -> p.productType == 9 }
                    svipProduct?.let { product ->
                        val isSvip = product.productId in BillingConstants.svipProductIds
                        val isCoin = product.productId in BillingConstants.coinProductIds
                        EventTracker2.trackClickPurchase(product, isSvip, isCoin, "svip")
                        // This is skipped once onDismiss has nulled the loader. If the global
                        // config or babyUrl is null, the URL becomes "/" plus payUrlSuffix.
                        viewModel.loader?.request(
                            {
                                getRechargeUrl(
                                    "${UserSession.globalConfig()?.babyUrl ?: ""}/${it.payUrlSuffix}",
                                    product.priceUSD.toString(),
                                    BizContentData(
                                        product.productId,
                                        DeviceChannelUtil.getDeviceChannleID(TopApplication.instance),
                                        UserSession.getPersonData()?.accountId?.toString() ?: ""
                                    )
                                )
                            },
                            RechargeDialogLambda(this@SVipPaymentDialog, 1),
                            ResultHandlerLambda(this@SVipPaymentDialog, 3),
                            showLoading = true
                        )
                        // 添加日志打点
                        val itemName = it.title ?: ""
                        EventTracker2.trackParameterEvent("click_choose_method", itemName, "type")
                    }
                }
            }
        }
        getViewBinding().rvPayments.adapter = paymentsAdapter

        // 添加曝光统计
        getViewBinding().rvPayments.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // These persist between gestures: firstVisiblePosition is overwritten at each drag
            // start and lastVisiblePosition at each settle.
            private var firstVisiblePosition = 0
            private var lastVisiblePosition = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // 滑动开始，记录初始可见位置
                        firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // 滑动结束，记录最终可见位置并上报曝光
                        lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                        // The range is always built low to high, because a descending Kotlin range
                        // such as 4..1 is empty and would report nothing; for example first 4 and
                        // last 1 gives 1..4, and equal ends give a single position.
                        val range = if (lastVisiblePosition > firstVisiblePosition) {
                            firstVisiblePosition..lastVisiblePosition
                        } else {
                            lastVisiblePosition..firstVisiblePosition
                        }
                        trackVisibleItems(range)
                    }
                }
            }
        })

        // 设置数据
        paymentsAdapter.submitList(UserSession.getPayConfigs())
        getViewBinding().rvPayments.post {
            // Once the list is laid out, the items it shows first are reported.
            trackVisibleItems(
                layoutManager.findFirstCompletelyVisibleItemPosition()..layoutManager.findLastCompletelyVisibleItemPosition()
            )
        }
    }

    /**
     * 统计可见的项目
     */
    private fun trackVisibleItems(range: IntRange) {
        // Both ends are included, and each call reports every non-null item in the range again, so
        // items seen in overlapping scrolls are counted more than once.
        for (position in range) {
            val item = paymentsAdapter.getItem(position)
            item?.let {
                val itemName = it.title ?: ""
                EventTracker2.trackParameterEvent("view_choose_method", itemName, "type")
            }
        }
    }

    /**
     * Nulling the loader stops further clicks from sending requests. The unregister pairs with
     * the register in show.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val loadingController = viewModel
        loadingController.loader = null
        loadingController.endLoading()
        // Clearing boundScope drops what bindScope set in show; showing the dialog again binds it
        // again.
        loadingController.boundScope = null
        EventBusHelper.unregister(this)
    }

    /**
     * EVENT_BUY_SUB closes the dialog, and EVENT_GLOBAL_UPDATE reloads the list from
     * UserSession.getPayConfigs().
     */
    @Subscribe
    fun onMessageEvent(event: EventMessage) {
        when (event.what) {
            "EVENT_BUY_SUB" -> {
                dismiss();
            }
            "EVENT_GLOBAL_UPDATE" -> {
                // Reuses the adapter built in setupContent, which must already exist when this
                // event arrives.
                paymentsAdapter.submitList(UserSession.getPayConfigs())
            }
        }
    }

    override fun show() {
        super.show()
        // Binding follows super.show(), mirroring onDismiss, which clears the scope after
        // super.onDismiss.
        viewModel.bindScope(scope);
        EventBusHelper.register(this)
    }
}
