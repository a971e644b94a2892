/*
 * Runs on the UI thread after a web page asks for recharge: it tracks a click event, parses the
 * page's JSON and shows loading with its from value.
 */
package app.callbacks

import app.analytics.EventTracker2
import com.blankj.utilcode.util.GsonUtils
import com.cytalix.uilib.frag.WebFragment
import com.cytalix.uselib.bianjava.JsShowRechargeParams

/** Deferred post from [WebJsBridge.showRecharge]. */
class RechargeRunnable(val self: WebFragment, val jsonString: String) : Runnable {
    override fun run() {
        EventTracker2.trackEvent("recharge_game_center_click", null as org.json.JSONObject?)
        val j: JsShowRechargeParams = try {
            GsonUtils.fromJson(jsonString, JsShowRechargeParams::class.java)
        } catch (e: Exception) {
            // Unparseable JSON falls back to default params.
            JsShowRechargeParams()
        }
        // A null or blank from becomes game_center; for example, from = " " shows loading with
        // game_center.
        self.showLoading(j.from?.takeIf { it.isNotBlank() } ?: "game_center")
    }
}
