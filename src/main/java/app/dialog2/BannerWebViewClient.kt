/*
 * Drives the banner details dialog as its WebView navigates. onPageStarted sets isFullScreen to
 * true and starts the progress view. onPageFinished sets it back to false, finishes the progress
 * and reports level-up pages to analytics. shouldOverrideUrlLoading never lets the WebView load
 * app URLs (per isAppUrl): their code, data and type parameters go to dialog listener callbacks, a
 * toast or UserSession coin updates. Other URLs load normally unless they contain levelUp while
 * the network is down.
 */
package app.dialog2

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.actions.UserSession
import app.analytics.EventTracker2
import app.download.isAppUrl
import app.download.parseAppUrl
import app.download.ToastUtil
import com.blankj.utilcode.util.NetworkUtils
import com.quadaria.lime_lib.dialog.BannerDetailsDialog
import com.cytalix.uselib.dialog.ViewBindingDialog
import logging.Logger
import java.net.URLDecoder
import jm.Tips

class BannerWebViewClient(val webView: WebView, val dialog: BannerDetailsDialog) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        // reading TAG fails early while it is not initialised
        ViewBindingDialog.TAG
        Logger.log("webview 跳转完成后的页面 URL ：" + url)

         dialog.isFullScreen = false
        if (dialog.isShowing) {
            dialog.viewBinding.progressView.finishProgress()
        }
        // This local url shadows the parameter and is read from the WebView itself; a null URL
        // skips the level-up event.
        val url = webView.url
        if (url != null && url.contains("levelUp")) {
            EventTracker2.trackEnterLevelupDetail(dialog.from)
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        // reading TAG fails early while it is not initialised
        ViewBindingDialog.TAG
        Logger.log("webview 开始跳转网页面 url ：$url")

        if (dialog.isShowing) {
            dialog.viewBinding.progressView.startProgress()
        }
        dialog.isFullScreen = true
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url: String = request.url.toString()
        // reading TAG fails early while it is not initialised
        ViewBindingDialog.TAG
        Logger.log("shouldOverrideUrlLoading url ：" + url)
        if (url.isAppUrl()) {
            val params: Map<String, String> = url.parseAppUrl()
            val code = params["code"]
            val data = params["data"]
            val type = params["type"]
            code?.let { c ->
                try {
                    // Unmatched codes do nothing, and a URL without a code parameter is still
                    // consumed. For detail, missing or non-numeric data or type throws, and the
                    // catch below swallows it.
                    when (c) {
                        "detail" -> dialog.listener?.onScrolled(
                            data!!.toInt(),
                            type!!.toInt()
                        )

                        "toast" -> {
                            val msg = URLDecoder.decode(data, "utf-8")
                            ToastUtil.showToast(msg)
                        }

                        "toRecharge" ->
                            dialog.listener?.onClose()


                        "decreaseCoins" -> data?.let {
                            // A missing data value skips the coin change; non-numeric data throws
                            // NumberFormatException, which is caught below.
                            UserSession.decreaseCoins(it.toInt())
                        }
                        "refreshCoins" -> data?.let {
                            UserSession.refreshCoins(it.toInt())
                        }

                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } else {
            // Offline level-up links show a no-connection toast and return true, which blocks the
            // load.
            if (url.contains("levelUp")&& !NetworkUtils.isConnected()){
                ToastUtil.showToast(Tips.e_internet)
                return true
            }
            return false
        }
        return true
    }
}
