/*
 * Exposes methods that the WebFragment's page calls from JavaScript: preloading files, hiding or
 * showing recharge, closing the page, showing toasts, forwarding analytics events and opening the
 * SVIP subscription dialog. These calls arrive on a WebView background thread, so the recharge and
 * dialog work is posted through runOnUiThread. Bad JSON in the toast and emit paths is caught and
 * its stack trace printed, not rethrown.
 */
package app.callbacks

import android.webkit.JavascriptInterface
import app.analytics.EventTracker2
import app.core.PriceUtils
import logging.Logger
import app.download.FileDownloadManager
import app.download.ToastUtil
import com.blankj.utilcode.util.GsonUtils
import com.cytalix.uilib.dialog.SVipSubscriptionDialog
import com.cytalix.uilib.frag.WebFragment
import com.cytalix.uselib.bianjava.EffectDetailTjEntity
import com.cytalix.uselib.bianjava.HomeBannerCenterGameClick
import com.cytalix.uselib.bianjava.PurchaseEffectTjEntity
import com.cytalix.uselib.bianjava.WebToastEntity
import org.json.JSONObject

/**
 * JS call native --> WebView <--> Native method ponit to point interaction
 */
class WebJsBridge(val self: WebFragment) {
    @JavascriptInterface
    fun preload(url: String) {
        Logger.log( "preload: url = $url")
        FileDownloadManager.download(url)
    }

    @JavascriptInterface
    fun hideRecharge() {
        // When the fragment has no activity, the safe call skips the post and the request is
        // dropped without notice.
        self.activity?.runOnUiThread(HideRechargeEventTask())
    }

    @JavascriptInterface
    fun goBack() {
        // Called directly on the JavaScript bridge thread, unlike the recharge methods.
        self.pop()
    }

    @JavascriptInterface
    fun showToast(json: String) {
        Logger.log( "showToast : $json")
        try {
            val webToast = self.gson.fromJson(
                json, WebToastEntity::class.java
            )
            // A toast appears only for a parsed entity with non-empty content; content made only
            // of spaces still shows.
            if (webToast != null && !webToast.content.isNullOrEmpty()) {
                ToastUtil.show( webToast.content)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun showRecharge(jsonString: String) {
        Logger.log( "showRecharge: jsonString = $jsonString")
        // Parsing and the loading display happen later in RechargeRunnable on the UI thread, not
        // here.
        self.activity?.runOnUiThread(RechargeRunnable(self, jsonString))
    }

    @JavascriptInterface
    fun emit(eventName: String, jsonString: String) {
        Logger.log( "emit: eventName = $eventName,jsonString = $jsonString")
        var json: JSONObject?
        val gson = self.gson
        // Event names not listed fall to the empty else branch and are ignored.
        when (eventName) {
            "banner_game_center_click" -> try {
                val homeBannerCenterGameClick = GsonUtils.fromJson(
                    jsonString, HomeBannerCenterGameClick::class.java
                )
                // Only gameid is copied into the tracked JSON; other fields of the payload are not
                // sent.
                if (homeBannerCenterGameClick != null) {
                    json = JSONObject()
                    json.put("gameid", homeBannerCenterGameClick.gameid)
                    EventTracker2.trackEvent(eventName, json)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            "enter_dress_mall" -> {
                // Both dress events track their own name with the same switch value.
                EventTracker2.trackNamedEvent(eventName, "switch")
            }

            "enter_dress_bag" -> {
                EventTracker2.trackNamedEvent(eventName, "switch")
            }

            "click_effect_detail" -> try {
                val effectDetail = gson.fromJson(
                    jsonString, EffectDetailTjEntity::class.java
                )
                // A null parse result throws at !! and is caught below, so no event is tracked;
                // the purchase branch works the same way.
                EventTracker2.trackClickEffectDetail(effectDetail!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            "click_purchase_effect", "purchase_effect_success" -> try {
                val purchaseEffect = gson.fromJson(
                    jsonString, PurchaseEffectTjEntity::class.java
                )
                EventTracker2.trackPurchaseEffect(eventName, purchaseEffect!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            else -> {}
        }
    }

    @JavascriptInterface
    fun toSVIPPage() {
        // requireActivity() throws when the fragment is detached, and then none of the events
        // below are tracked.
        //弹出会员订阅弹窗
        val activity = self.requireActivity()
        // The dialog is built on the UI thread, while the tracking below runs at once on the
        // bridge thread without waiting for it.
        activity.runOnUiThread {
            SVipSubscriptionDialog(activity, 6)
                .show()
        }

        EventTracker2.trackEnterSvipPurchase("enter_effect_bag", "half")
        // At least two prices are needed, since indexes 0 and 1 are read; fewer throws after the
        // dialog has already been posted.
        val prices = PriceUtils.getPrices()
        EventTracker2.trackClickBecomeSvip("svip_effect",prices[0],prices[1])
    }
}
