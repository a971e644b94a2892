/*
 * Script-callable bridge for a game web page inside a dialog. Each method posts its work to the UI
 * thread, since JavascriptInterface calls arrive off it, and cancels the dialog; pay then opens
 * the diamond recharge page, flagged as coming from a game.
 */
package app.webbridge

import com.blankj.utilcode.util.ThreadUtils
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.cytalix.uselib.dialog.BaseBindingDialog

class GamePayBridge(private val dialog: BaseBindingDialog<*>, webView: WebView) {
    @JavascriptInterface
    fun pay() {
        ThreadUtils.runOnUiThread {
            dialog.cancel()
            RouterForward.startPage(
                UseSdkRouter.DiamondRecharge.page,
                bundle = bundleOf(RouterParams.GAME to true)
            )
        }
    }

    @JavascriptInterface
    fun closeGame() {
        ThreadUtils.runOnUiThread {
            //退出游戏
            dialog.cancel()
        }
    }
}
