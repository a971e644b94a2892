package app.webbridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.blankj.utilcode.util.u_2
import com.cytalix.uselib.dialog.LiMeWebDialog

class RechargeBridge(private val dialog: LiMeWebDialog.LiMeWebCallback, webView: WebView) {
    @JavascriptInterface
    fun recharge() {
        u_2.a {
            dialog.cancel()
            RouterForward.startPage(UseSdkRouter.DiamondRecharge.page)
        }
    }

    @JavascriptInterface
    fun clickRecharge() {
        u_2.a {
            dialog.cancel()
            // The dismiss listener receives null instead of a dialog, so it must not rely on its
            // argument.
            if (dialog.onDismissListener != null) {
                dialog.onDismissListener?.onDismiss(null)
            }
        }
    }

    @JavascriptInterface
    fun newTppClose() {
        u_2.a {
            //退出游戏
            BannerWebChromeClient.closeGame()
        }
    }
}
