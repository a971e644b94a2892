package app.webbridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.u_2
import com.cytalix.uselib.dialog.LiMeWebDialog

class GamePayBridge(private val dialog: LiMeWebDialog.LiMeWebCallback, webView: WebView) {
    @JavascriptInterface
    fun pay() {
        u_2.a {
            dialog.cancel()
            // Same page as RechargeBridge.recharge, but its bundle carries the GAME flag set to
            // true.
            RouterForward.startPage(
                UseSdkRouter.DiamondRecharge.page,
                bundle = bundleOf(RouterParams.GAME to true)
            )
        }
    }

    @JavascriptInterface
    fun closeGame() {
        u_2.a {
            //退出游戏
            BannerWebChromeClient.closeGame()
        }
    }
}
