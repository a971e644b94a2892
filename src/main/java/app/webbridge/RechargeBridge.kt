/*
 * Script-callable bridge for a recharge page hosted in a dialog. Every method moves to the UI
 * thread and cancels the dialog first; recharge then opens the diamond recharge page, and
 * clickRecharge calls the dismiss listener directly.
 */
package app.webbridge

import com.blankj.utilcode.util.ThreadUtils
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.cytalix.uselib.dialog.BaseBindingDialog

class RechargeBridge(private val dialog: BaseBindingDialog<*>, webView: WebView) {
    @JavascriptInterface
    fun recharge() {
        ThreadUtils.runOnUiThread {
            dialog.cancel()
            RouterForward.startPage(UseSdkRouter.DiamondRecharge.page)
        }
    }

    @JavascriptInterface
    fun clickRecharge() {
        ThreadUtils.runOnUiThread {
            dialog.cancel()
            // The listener is handed null instead of a dialog, so its implementation has to accept
            // a null argument.
            if (dialog.onDismissListener != null) {
                dialog.onDismissListener?.onDismiss(null)
            }
        }
    }

    @JavascriptInterface
    fun newTppClose() {
        ThreadUtils.runOnUiThread {
            //退出游戏
            dialog.cancel()
        }
    }
}
