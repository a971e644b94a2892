/*
 * Handles a string result: unless it is "true", it moves the web view back one page, or finishes
 * to main when there is no history.
 */
package app.auth.ui

import android.webkit.ValueCallback
import com.cytalix.uilib.act.WebActivity
import com.cytalix.uilib.databinding.FragmentWebBinding

class WebGoBackCallback(private val webActivity: WebActivity) :
    ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        if (value != "true") {
            // Any exception, including a failed binding cast, sets forceStopLoading instead of
            // propagating.
            try {
                if ((webActivity.viewBinding as FragmentWebBinding).webView.canGoBack()) (webActivity.viewBinding as FragmentWebBinding).webView.goBack() else {
                    webActivity.finishToMain()
                }
            } catch (e: Exception) {
                // 返回失败时标记为强制停止加载
                webActivity.forceStopLoading = true
            }
        }
    }
}
