/*
 * Verifies Google Play purchases with the app server, refreshes the shared subscription flags when
 * the billing client connects, and reacts to the stream of purchase events. serviceVerifyPurchase
 * finds a price and product type in the session's product configs, sends the purchase's JSON and
 * signature to the server, and wraps the reply in a PurchaseVerifyResult. onBillingEvent expects
 * that result as the data of a pay-success event and reads the PP_AddDiamondMsg inside it to
 * update the diamond balance, subscription state, toasts and analytics. The svipSubscribed and
 * svipPurchaseAcknowledged flags in BillingConstants are shared state, set both on connect and
 * after a successful subscription purchase.
 */
package app.billing

import android.util.Log
import app.actions.UserSession
import app.analytics.EventTracker
import app.analytics.EventTracker2
import app.download.ToastUtil
import app.report.PurchaseReporter
import com.android.billingclient.api.Purchase
import com.appsflyer.AppsFlyerLib
import com.blankj.utilcode.util.SPUtils
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.bianjava.PP_AddDiamondMsg
import com.cytalix.uselib.net.PP_NetManager
import event.bus.EventBusHelper
import event.bus.EventMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import jm.Tips
import org.json.JSONObject
import kotlin.math.ceil

class GooglePayImpl : PurchaseHandler
{
    // Debug log under a fixed tag; every branch of onBillingEvent writes one, including the
    // branches that do nothing else.
    private fun logDebug(message: String)
    {
        Log.d("ZakiAppGPayImpl", message)
    }

    // Never throws to the caller: any exception, including one from an empty products list or a
    // reply payload of an unexpected type, becomes a result with code 10000 and the exception
    // message wrapped in braces, so a null message reads "{null}".
    override suspend fun serviceVerifyPurchase(purchase : Purchase, from: String?): PurchaseVerifyResult
    {
        try
        {
            val originalJson = purchase.originalJson
            val signature = purchase.signature
            // Only the first product of the purchase is priced and typed.
            val productId = purchase.products[0]
            var price : Float
            var productType : Int
            // Non-svip products take their price and type from the first session config with the
            // same ID; with no match, or no config list at all, both are sent as 0.
            if ( productId !in BillingConstants.svipProductIds )
            {
                val data = UserSession.getProductConfigs()?.firstOrNull { it.productId == productId }
                price = data?.priceUSD ?: 0f
                productType = data?.productType ?: 0
            }
            else
            {
                val data = BillingConstants.findSvipConfig()
                if ( data != null )
                {
                    // Checks purchase history for the subscription: a prior record sends
                    // oriPriceUSD, otherwise priceUSD is sent.
                    val hasBuyed = GPayManager.getManager().queryHasBuyRecord("subs", productId)
                    price = if ( hasBuyed ) data.oriPriceUSD else data.priceUSD
                    productType = data.productType
                }
                else
                {
                    // With no svip server config the request still goes out, with price and type
                    // both 0.
                    price = 0f
                    productType = 0
                }
            }
            // Converts the dollar price to whole hundredths, rounding up: 1.5 becomes 150 and 0
            // stays 0.
            val priceCocosLunbo = ceil( price * 100 ).toInt()
            // A missing AppsFlyer ID and a null from are both sent as empty strings.
            val appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID( TopApplication.instance ).orEmpty()
            val retVal = PP_NetManager.getApi().gd_payWithGoogle(
                signatureData = originalJson,
                signature = signature,
                rechargeEntry = 1,
                priceUSD = priceCocosLunbo,
                afid = appsFlyerUID,
                type = productType,
                from = from.orEmpty()
            )
            // A null payload passes this cast, but a payload of another type throws and ends in
            // the catch result; both success and failure results carry this payload.
            val data = retVal.data as PP_AddDiamondMsg?
            return if ( retVal.retCode == 0 )
            {
                // retCode 0 maps to code 0 with a fixed message; any other code is passed through
                // with the server's message, or an empty one if that is null.
                PurchaseVerifyResult(
                    code  = 0,
                    data  = data,
                    message = "Success"
                )
            }
            else
            {
                PurchaseVerifyResult(
                    code     = retVal.retCode,
                    data     = data,
                    message  = retVal.message ?: ""
                )
            }
        }
        catch ( ex: Exception)
        {
            Log.e("GoogleBilling", "verifyPurchase: error", ex)
            return PurchaseVerifyResult(
                code     = 10000,
                data     = null,
                message  = "{" + ex.message + "}"
            )
        }
    }

    // Launches on the IO dispatcher in the caller's scope, so it returns at once and the flags
    // change later; exceptions are only printed.
    override fun onGPClientConnected(scope: CoroutineScope)
    {
        scope.launch(Dispatchers.IO)
        {
            try
            {
                val svipConfig = BillingConstants.findSvipConfig()
                if ( svipConfig != null )
                {
                    // Updated only when a svip config exists; otherwise the flag keeps its last
                    // value.
                    BillingConstants.svipSubscribed =
                        GPayManager.getManager().queryHasBuyRecord("subs", svipConfig.productId)
                }

                // Sets the acknowledged flag when any acknowledged purchase lists the svip product
                // first; this pass only ever sets it to true, never back to false.
                GPayManager.getManager().queryAllPurchases().forEach {
                    val acknowledged = it.isAcknowledged
                    if ( acknowledged && (it.products.firstOrNull() == BillingConstants.svipProductIds[0]) )
                    {
                        BillingConstants.svipPurchaseAcknowledged = true
                    }
                }
            }
            catch ( ex: Exception)
            {
                ex.printStackTrace()
            }
        }
    }

    // Dispatches on the event's type through a chain of checks, each ending in return; an event
    // matched by no branch does nothing. Most branches only log, pay success does the state
    // updates, and the verify, acknowledge and consume branches also send analytics steps.
    override fun onBillingEvent(event: PurchaseEvent)
    {
        if ( event is PurchaseEvent.GPayPurchaseStartLauncher)
        {
            logDebug("StartCallBillPurchase: ${event.productId}," +
                    "${event.launcherTag}," +
                    "${event.eventFrom}"
            )
            return
        }

        if ( event is PurchaseEvent.GPayPurchaseCallLauncherFinish)
        {
            logDebug("CallBillingPurchaseFinish: ${event.productId}," +
                    "${event.launcherTag}," +
                    "${event.eventFrom}," +
                    "${event.success}"
            )
            return
        }

        if ( event is PurchaseEvent.GPayPurchasePayStart)
        {
            logDebug("BillingPurchaseStart: ${event.productId}," +
                    "${event.launcherTag}," +
                    "${event.eventFrom}"
            )
            return
        }

        if ( event is PurchaseEvent.GPayPurchasePayCancel )
        {
            logDebug("BillingPurchaseCancel: ${event.productId}," +
                    "${event.launcherTag}," +
                    "${event.eventFrom}"
            )
            return
        }

        if ( event is PurchaseEvent.GPayPurchasePayFailed )
        {
            logDebug("BillingPurchaseFailed: ${event.productId}," +
                    "${event.launcherTag}," +
                    "${event.eventFrom}," +
                    "${event.errorMessage}"
            )
            return
        }

        if ( event is PurchaseEvent.GPayPurchasePaySuccess )
        {
            val productId = event.productId
            val launcherTag = event.launcherTag
            logDebug("BillingPurchaseSuccess: $productId," +
                    "$launcherTag," +
                    "${event.eventFrom}"
            )
            // Needs a PurchaseVerifyResult holding a PP_AddDiamondMsg; otherwise the event ends
            // after the log, with no balance, flag or analytics change.
            val purchaseVerifyRet = event.data as? PurchaseVerifyResult
            val msg = purchaseVerifyRet?.data as? PP_AddDiamondMsg ?: return
            // --------------------------------------------------------------------------------
            // 更新基础数值: 记录钻石数、标记已购买的商品
            // --------------------------------------------------------------------------------
            UserSession.updateDiamond(msg.leftDiamond)
            // The bought flag is set only when the message says the product is not a standard one,
            // and only on the first session config with the same ID.
            if ( !msg.isStanProduct )
            {
                UserSession.getProductConfigs()?.firstOrNull{ it.productId == productId }?.bought = true
            }
            // --------------------------------------------------------------------------------
            // 处理VIP商品
            // --------------------------------------------------------------------------------
            if ( msg.isSVip )
            {
                // Both shared flags are set here directly, without waiting for the next
                // onGPClientConnected query.
                BillingConstants.svipSubscribed = true          //订阅
                BillingConstants.svipPurchaseAcknowledged = true    // 完成ack

                // A toast is shown only when the purchase came with a launcher tag; without one
                // the state still updates, with no toast.
                if ( launcherTag != null )
                {
                    ToastUtil.show(Tips.getSvp_success())
                }

                UserSession.getPersonData()?.isSVip = true

                // Subscribers to EVENT_BUY_SUB receive the PP_AddDiamondMsg as payload.
                EventBusHelper.post(EventMessage("EVENT_BUY_SUB", msg))

                val key = "Open Svip First Time"
                // The first-time event is logged once per preference store: the timestamp is
                // stored under the key before logging, so later subscriptions skip it while the
                // key remains.
                val sp = SPUtils.getInstance("")
                if ( !sp.contains(key) )
                {
                    sp.put(key, System.currentTimeMillis())
                    EventTracker.logEvent2(key)
                }
            }

            // --------------------------------------------------------------------------------
            // 直接处理钻石商品
            // --------------------------------------------------------------------------------
            else
            {
                // With no matching config no toast is shown, but the session update and reports
                // below still run.
                val data = UserSession.getProductConfigs()?.firstOrNull { it.productId == productId }

                // for toast
                if ( launcherTag != null && data != null )
                {
                    // The toast count is base plus extra, e.g. baseCount 100 and extraCount 20
                    // format as 120.
                    val tips = Tips.getBuy_coin_success().format(data.baseCount + data.extraCount)
                    ToastUtil.show(tips)
                }

                // Both the session update and the recharge log use the server's message and its
                // priceUSD, not the price computed during verification.
                UserSession.onDiamondPurchase(msg)
                EventTracker.logGoogleRecharge( msg.priceUSD )

                // Revenue is the server priceUSD times the app's scale factor, sent as a string,
                // e.g. 2.0 with a factor of 2 gives "4.0".
                PurchaseReporter.reportPurchase(
                    type     = 1,
                    purchase_id = msg.productId,
                    revenue    = (msg.priceUSD * TopApplication.AppUtils.getScaleFactor()).toString()
                )
            }
            // --------------------------------------------------------------------------------
            // 购买成功后的事件上报
            // --------------------------------------------------------------------------------
            EventTracker2.trackPurchaseSuccess(
                msg,
                BillingConstants.source ?: "private",
                BillingConstants.channel ?: "Google"
            )
            // launcherTag 为 RechargeDiscount 时上报购买成功事件
            if ( launcherTag == "RechargeDiscount")
            {
                // Extra event only for purchases tagged RechargeDiscount; a null source is
                // reported as live_popup here, while the general success event above reports it as
                // private.
                EventTracker2.trackEvent("package_purchase_success", JSONObject().apply {
                    put("from", BillingConstants.source ?: "live_popup")
                    put("discount", msg.priceUSD.toString())
                })
            }
            return
        }

        if ( event is PurchaseEvent.GPayServiceVerifyPurchaseStart)
        {
            logDebug("ServiceVerifyPurchaseStart: ${event.productId}," +
                    "${event.launcherTag}," +
                    "${event.eventFrom}"
            )
            // Marks that server verification began; the same event name carries each later step
            // under a different process value.
            EventTracker2.trackEvent("gp_purchase_verify_process", JSONObject().apply {
                put("process", "service_verify_start")
            })
            return
        }

        if ( event is PurchaseEvent.GPayServiceVerifyPurchaseEnd)
        {
            logDebug("ServiceVerifyPurchaseEnd: ${event.productId}," +
                    "${event.launcherTag}," +
                    "${event.eventFrom}," +
                    "${event.errorMessage}"
            )
            val data = event.data as? PurchaseVerifyResult
            // A missing or mistyped verify result is reported as code -1, the same value as
            // PurchaseVerifyResult's default code.
            val code = data?.code ?: -1
            EventTracker2.trackEvent("gp_purchase_verify_process", JSONObject().apply {
                put("process", "service_verify_result")
                put("code", code)
            })
            return
        }

        if ( event is PurchaseEvent.GPayServiceVerifyPurchaseFailed )
        {
            logDebug("ServiceVerifyPurchaseFailed: ${event.productId}," +
                    "${event.launcherTag}," +
                    "${event.eventFrom}," +
                    "${event.errorMessage}"
            )
            return
        }

        if ( event is PurchaseEvent.GPayServiceVerifyPurchaseSuccess )
        {
            logDebug("ServiceVerifyPurchaseSuccess: ${event.productId}," +
                    "${event.launcherTag}," +
                    "${event.eventFrom}"
            )
            return
        }

        if ( event is PurchaseEvent.GPAcknowledgePurchaseFinish )
        {
            logDebug("AcknowledgePurchaseFinish: ${event.productId}," +
                    "${event.launcherTag}," +
                    "${event.eventFrom}," +
                    "${event.success}," +
                    "${event.errorCode}," +
                    "${event.errorMessage}"
            )
            // Reported whatever event.success and errorCode hold, so a failed acknowledge is
            // counted as a success step too.
            EventTracker2.trackEvent("gp_purchase_verify_process", JSONObject().apply {
                put("process", "gp_purchase_success")
            })
            return
        }

        if ( event is PurchaseEvent.GPConsumePurchaseFinish )
        {
            logDebug("ConsumePurchaseFinish: ${event.productId}," +
                    "${event.launcherTag}," +
                    "${event.eventFrom}," +
                    "${event.success}," +
                    "${event.errorCode}," +
                    "${event.errorMessage}"
            )
            // Sends the same process value as the acknowledge branch, so the two finishes cannot
            // be told apart in this event.
            EventTracker2.trackEvent("gp_purchase_verify_process", JSONObject().apply {
                put("process", "gp_purchase_success")
            })
            return
        }
    }
}
