/*
 * Exposes gameRecharge to page script: on the UI thread it parses the argument and, for codes 0, 1
 * and 2, cancels the dialog and posts a matching EventBus event for subscribers to handle.
 */
package app.webbridge

import com.blankj.utilcode.util.ThreadUtils
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.cytalix.uselib.dialog.BaseBindingDialog
import org.greenrobot.eventbus.EventBus

class GameRechargeBridge(private val dialog: BaseBindingDialog<*>, webView: WebView) {

    @JavascriptInterface
    fun gameRecharge(params: String) {
        ThreadUtils.runOnUiThread {
            // A non-numeric string or any other number matches no branch, so the dialog stays open
            // and nothing is posted; for example, "1" posts GameOpenDiamondRechargeBean.
            when (params.toIntOrNull()) {
                0 -> {
                    dialog.cancel()
                    EventBus.getDefault().post(SharingLegalBean())
                }

                1 -> {
                    dialog.cancel()
                    EventBus.getDefault().post(GameOpenDiamondRechargeBean())
                }

                2 -> {
                    //金币充值
                    dialog.cancel()
                    EventBus.getDefault().post(GameOpenCoinRechargeBean())
                }
            }
        }
    }
}
