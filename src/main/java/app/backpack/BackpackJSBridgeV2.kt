/*
 * Second JavaScript bridge for the backpack WebView. It forwards loading and close requests to a
 * BridgeListener, opens the recharge and SVIP dialogs, and updates the user's coin count. Calls
 * that take a JSON string first parse it into a params class and return silently if the result is
 * null. Parse errors are caught and logged only when debuggable. UI work goes through runIfAlive.
 */
package app.backpack

import android.app.Activity
import android.util.Log
import android.webkit.JavascriptInterface
import app.actions.UserSession
import app.recharge.DialogArgs
import app.ui.dialog.DialogHost
import app.util.DebugLog
import com.blankj.utilcode.util.GsonUtils
import com.cytalix.uilib.dialog.SVipSubscriptionDialog

class BackpackJSBridgeV2(
    val activity: Activity,
    val bridgeListener: BridgeListener
) {
    /**
     * Built once, using the page from the first showRecharge payload; later calls reuse it even if
     * they name another page.
     */
    var rechargeDialog: DialogHost? = null

    @JavascriptInterface
    fun showLoading() {
        runIfAlive {
            // Logging happens inside the posted block, so nothing is logged when the activity is
            // already gone.
            logInfo("showLoading")
            bridgeListener.showLoading()
        }
    }

    @JavascriptInterface
    fun hideLoading() {
        runIfAlive {
            logInfo("hideLoading")
            bridgeListener.hideLoading()
        }
    }

    @JavascriptInterface
    fun close() {
        runIfAlive {
            logInfo("close")
            bridgeListener.close()
        }
    }

    @JavascriptInterface
    fun showRecharge(params: String) {
        logInfo("showRecharge:$params")
        try {
            // minCoins and from are parsed, but only page is used here.
            val p = GsonUtils.fromJson(params, ShowRechargeParams::class.java)
            if (p == null) {
                return
            }
            runIfAlive {
                if (rechargeDialog == null) {
                    rechargeDialog = DialogArgs.create(
                        activity,
                        p.page,
                        0,
                        4
                    )
                }
                rechargeDialog?.let { DialogHost.Defaults.showStatusWithDefaults(it, false, 0, null, 0, 15) }
            }
        } catch (e: Exception) {
            logError("JS call showToast() Error", e)
        }
    }

    @JavascriptInterface
    fun svip(params: String) {
        logInfo("svip:$params")
        try {
            val p = GsonUtils.fromJson(params, SVIPParams::class.java)
            if (p == null) {
                return
            }
            // Only type "showHalf" opens the dialog; "pay", "go" and any other value do nothing.
            if (p.type != "pay" && p.type != "go" && p.type == "showHalf") {
                runIfAlive {
                    this@BackpackJSBridgeV2.activity.let { SVipSubscriptionDialog(it, 6).show() }
                }
            }
        } catch (e: Exception) {
            logError("JS call showToast() Error", e)
        }
    }

    @JavascriptInterface
    fun updateCoins(params: String) {
        logInfo("updateCoins:$params")
        try {
            val p = GsonUtils.fromJson(params, UpdateCoinsParams::class.java)
            if (p == null) {
                return
            }
            // The coin update is posted to the UI thread and dropped if the activity is finishing
            // or destroyed.
            runIfAlive {
                UserSession.personData
                UserSession.updateCoins(p.coins)
            }
        } catch (e: Exception) {
            logError("JS call showToast() Error", e)
        }
    }

    fun logInfo(message: String) {
        if (DebugLog.isDebuggable(activity)) {
            Log.i("BackpackJSBridgeV2", message)
        }
    }

    fun logError(message: String, e: Exception) {
        if (DebugLog.isDebuggable(activity)) {
            Log.e("BackpackJSBridgeV2", message, e)
        }
    }

    fun runIfAlive(block: () -> Unit) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread(block)
        }
    }
}
