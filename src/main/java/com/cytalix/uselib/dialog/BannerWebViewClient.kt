/*
 * Drives page loading inside the WebView of ActivityBannerDetailsDialog. Page start and page
 * finish set the dialog's isLoading flag and drive its progress view, and every navigation passes
 * through shouldOverrideUrlLoading. App-scheme links are parsed into code, data and type and
 * dispatched to toast or coin actions instead of loading. http and https links load in the
 * WebView, and any other scheme is handed to the system as an ACTION_VIEW intent. URLs containing
 * "levelUp" are tracked when they finish loading and are blocked while offline.
 */
package com.cytalix.uselib.dialog

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.NetworkUtils
import logging.Logger
import java.net.URLDecoder
import jm.Tips
import app.actions.UserSession
import app.analytics.EventTracker2
import app.download.ToastUtil
import app.download.isAppUrl
import app.download.parseAppUrl

class BannerWebViewClient(
    private val webView: WebView,
    private val dialog: ActivityBannerDetailsDialog
) : WebViewClient() {



    /**
     * 页面开始加载回调
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

        Logger.log("webview 开始跳转网页面 url ：$url")

        dialog.isLoading = true
        // isLoading is set either way, but the progress view is only touched while the dialog is
        // showing.
        if(dialog.isShowing){
            dialog!!.viewBinding.progressView.startProgress()
        }
    }


    override fun onPageFinished(view: WebView?, url: String) {
        Logger.log("webview 跳转完成后的页面 URL ：$url")
        dialog.isLoading = false
        if(dialog.isShowing){
            dialog!!.viewBinding.progressView.finishProgress()
        }
        // The check uses the WebView's current URL rather than the callback's url argument to
        // decide whether the level-up detail event fires.
        if(webView.url != null && webView.url.contains("levelUp")){
            EventTracker2.trackEnterLevelupDetail(dialog.from)
        }



    }

    /**
     * 页面跳转回调
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {

        val url = request.url.toString()
        Logger.log("shouldOverrideUrlLoading url ：$url")
        if (url.isAppUrl()) {
            val schemeMap = url.parseAppUrl()
            val code = schemeMap["code"]
            val data = schemeMap["data"]
            val type = schemeMap["type"]

            // An app URL is always consumed by returning true, even when it has no code or an
            // unknown code. Errors such as a non-numeric coin amount are caught and printed.
            code?.let {
                try {
                    when (it) {
                        // 吐司
                        "toast" -> {

                            // data arrives URL-encoded, so it is decoded as UTF-8 before display;
                            // for example %20 becomes a space.
                            val content = URLDecoder.decode(data, "utf-8")

                            ToastUtil.showToast("${content}")
                        }

                        "toRecharge" -> {

                        }

                        "decreaseCoins" ->{
                            data?.let { UserSession.decreaseCoins(it.toInt()) }

                        }

                        "refreshCoins" ->{
                            data?.let { UserSession.refreshCoins(it.toInt()) }
                        }

                        "detail" -> {

                        }
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
            return true
        }

        if(url.contains("levelUp")){
            // Level-up pages are not loaded without a network connection; a toast is shown
            // instead, and returning true cancels the navigation.
            if(!NetworkUtils.isConnected()){
                ToastUtil.showToast(Tips.e_internet)
                return true

            }

        }

        // Returning false lets the WebView load web URLs itself.
        if (url.startsWith("https://") || url.startsWith("http://")) {
            return false
        } else {
            try {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                dialog.context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // 非http无法跳转，直接return true
            return true
        }
    }
}
