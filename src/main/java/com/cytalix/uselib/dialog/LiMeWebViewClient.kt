/*
 * Connects a LiMeWebDialog's WebView to the app: page start and finish drive the dialog's progress
 * view, and links that pass isAppUrl are treated as commands rather than pages. Each command reads
 * code, data and type from the URL. It then moves the dialog callback to a position, reports a
 * recharge request as a dismissal, changes the user's coins or shows a decoded toast. Other links
 * load normally, except that a levelUp link is blocked with a connectivity tip while the network
 * is not connected.
 */
package com.cytalix.uselib.dialog

import app.analytics.EventTracker2
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.NetworkUtils
import logging.Logger
import java.net.URLDecoder
import jm.Tips
import app.actions.UserSession
import app.download.ToastUtil
import app.download.isAppUrl
import app.download.parseAppUrl

class LiMeWebViewClient(
    private val dialog: LiMeWebDialog,
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        Logger.log(BaseBindingDialog.TAG, "webview 跳转完成后的页面 URL ：$url")
        // Marks the dialog full screen once a page finishes loading, whether or not it is still
        // showing.
        dialog.isFullScreen = true
        if (dialog.isShowing) {
            dialog.viewBinding.progressView.finishProgress()
        }

        // Checks the WebView's current URL rather than the callback argument, then tracks the
        // levelUp detail entry with the dialog's from value.
        val finalUrl = dialog.viewBinding.webView.url
        if (finalUrl != null && finalUrl.contains("levelUp")) {
            EventTracker2.trackEnterLevelupDetail(
                dialog.from
            )
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        Logger.log(BaseBindingDialog.TAG, "webview 开始跳转网页面 url ：$url")
        if (dialog.isShowing) {
            dialog.viewBinding.progressView.startProgress()
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest,
    ): Boolean {
        val url = request.url.toString()
        Logger.log(BaseBindingDialog.TAG, "shouldOverrideUrlLoading url ：$url")
        return if (url.isAppUrl()) {
            // With no callback set, detail and toRecharge do nothing, though the link is still
            // consumed.
            val callback = dialog.callback
            val param = url.parseAppUrl()
            val code = param["code"]
            val data = param["data"]
            val type = param["type"]
            if (code != null) {
                try {
                    when (code) {
                        "detail" -> {
                            // A link with code=detail, data=3 and type=1 calls
                            // onPositionChanged(3, 1). A missing or non-numeric data or type
                            // throws into the catch below.
                            callback?.onPositionChanged(data!!.toInt(), type!!.toInt())
                        }
                        "toRecharge" -> {
                            callback?.onDismissed()
                        }
                        "decreaseCoins" -> {
                            if (data != null) {
                                UserSession.decreaseCoins(data.toInt())
                            }
                        }

                        "refreshCoins" -> {
                            if (data != null) {
                                UserSession.refreshCoins(data.toInt())
                            }
                        }

                        "toast" -> {
                            val msg = URLDecoder.decode(data, "utf-8")
                            ToastUtil.show(msg)
                        }
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            // App links are always reported as handled, even when the code is unknown or the
            // action threw.
            true
        } else {
            if (!url.contains("levelUp"))
                return false
            // Returning true blocks the levelUp page while offline; returning false lets the
            // WebView load it.
            if (!NetworkUtils.isConnected()) {
                ToastUtil.show(Tips.e_internet)
                return true
            }
            return false
        }
    }

}
