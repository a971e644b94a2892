/*
 * Exposes methods that a WebView page calls from JavaScript to go back, preload a file, open the
 * SVIP and recharge dialogs, show toasts and report analytics events. Each call is logged only
 * when DebugLog.isDebuggable is true. Any UI work goes through runIfAlive, which drops it once the
 * activity is finishing or destroyed and otherwise runs it on the UI thread. The recharge dialog
 * is kept in rechargeDialog between showRecharge and hideRecharge calls. Malformed JSON in
 * showToast and emit is caught and only logged.
 */
package app.backpack

import android.app.Activity
import android.util.Log
import android.webkit.JavascriptInterface
import app.actions.UserSession
import app.analytics.EventTracker2
import app.core.PriceUtils
import app.download.FileDownloadManager
import app.download.ToastUtil
import app.recharge.DialogArgs
import app.ui.dialog.DialogHost
import app.util.DebugLog
import com.blankj.utilcode.util.GsonUtils
import com.cytalix.uilib.dialog.SVipSubscriptionDialog
import com.cytalix.uselib.bianjava.EffectDetailTjEntity
import com.cytalix.uselib.bianjava.PurchaseEffectTjEntity
import com.cytalix.uselib.bianjava.WebToastEntity
import me.yokeyword.fragmentation.SupportActivity

class BackpackJSBridge(val activity: Activity) {

    /**
     * Created on the first showRecharge call and reused after that; it stays null until then, so
     * hideRecharge before any showRecharge does nothing.
     */
    var rechargeDialog: DialogHost? = null

    @JavascriptInterface
    fun goBack() {
        logDebug("JS call goBack()")
        runIfAlive {
            // Only a SupportActivity host is popped; any other activity ignores the call.
            if (activity is SupportActivity) {
                (activity as SupportActivity).pop()
            }
        }
    }

    @JavascriptInterface
    fun preload(url: String) {
        logDebug("JS call preload(),url= $url")
        runIfAlive {
            FileDownloadManager.cacheDir
            FileDownloadManager.download(url)
        }
    }

    @JavascriptInterface
    fun toSVIPPage() {
        logDebug("JS call toSVIPPage() method")
        runIfAlive {
            // The subscription dialog is skipped for users who are already SVIP, but both tracking
            // events below are sent either way.
            if (!UserSession.isSvip()) {
                this@BackpackJSBridge.activity.let { SVipSubscriptionDialog(it, 6).show() }
            }
            EventTracker2.trackEnterSvipPurchase("enter_effect_bag", "half")
            // Indexes 0 and 1 are read, so getPrices must return at least two entries.
            val p = PriceUtils.getPrices()
            EventTracker2.trackClickBecomeSvip("svip_effect", p[0], p[1])
        }
    }

    @JavascriptInterface
    fun showRecharge(jsonString: String) {
        // jsonString is only logged, because the dialog arguments below are fixed.
        logDebug("JS call showRecharge(),jsonString = $jsonString")
        runIfAlive {
            if (rechargeDialog == null) {
                rechargeDialog = this@BackpackJSBridge.activity.let {
                    DialogArgs.create(it, "effect_store", 0, 12)
                }
            }
            rechargeDialog?.let { DialogHost.Defaults.showStatusWithDefaults(it, false, 0, null, 0, 15) }
        }
    }

    @JavascriptInterface
    fun hideRecharge() {
        logDebug("JS call hideRecharge()")
        runIfAlive {
            rechargeDialog?.dismissDialog()
        }
    }

    @JavascriptInterface
    fun showToast(json: String) {
        logDebug("JS call showToast(),json = $json")
        try {
            val toastEntity = GsonUtils.fromJson(json, WebToastEntity::class.java)
            val content = toastEntity?.content
            // Parsing runs on the calling thread and only the toast display is posted; a missing
            // content field shows nothing.
            if (content != null) {
                runIfAlive {
                    ToastUtil.show(content)
                }
            }
        } catch (e: Exception) {
            if (DebugLog.isDebuggable(activity)) {
                Log.e("BackpackJSBridge", "JS call showToast() Error", e)
            }
        }
    }

    @JavascriptInterface
    fun emit(eventName: String, jsonString: String) {
        logDebug("JS call emit(),eventName = $eventName,jsonString = $jsonString")
        // Event names not listed here are ignored.
        when(eventName) {
            "enter_dress_bag", "enter_dress_mall" -> {
                EventTracker2.trackNamedEvent(eventName, "switch")
            }
            "click_effect_detail" -> {
                try {
                    // A null parse result skips tracking, and a parse error is caught within this
                    // branch.
                    GsonUtils.fromJson(jsonString, EffectDetailTjEntity::class.java)?.let {
                        EventTracker2.trackClickEffectDetail(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (DebugLog.isDebuggable(activity)) {
                        Log.e("BackpackJSBridge", "JS call emit() error,eventName = $eventName,jsonString = $jsonString", e)
                    }
                }
            }
            "click_purchase_effect","purchase_effect_success"->{
                try {
                    GsonUtils.fromJson(jsonString, PurchaseEffectTjEntity::class.java)?.let {
                        EventTracker2.trackPurchaseEffect(eventName, it)
                    }
                } catch (e: Exception) {
                    if (DebugLog.isDebuggable(activity)) {
                        Log.e(
                            "BackpackJSBridge",
                            "JS call emit() error,eventName = $eventName,jsonString = $jsonString",
                            e
                        )
                    }
                }
            }
        }
    }

    fun logDebug(message: String) {
        if (DebugLog.isDebuggable(activity)) {
            Log.i("BackpackJSBridge", message)
        }
    }

    fun runIfAlive(block: () -> Unit) {
        // JavascriptInterface methods are called off the UI thread, so UI work is handed over
        // here; runOnUiThread runs the block at once if the caller is already on that thread.
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread(block)
        }
    }
}
