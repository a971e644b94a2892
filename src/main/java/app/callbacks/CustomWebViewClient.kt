/*
 * Drives a WebFragment's WebView by running the progress view around each page load, tracking
 * analytics and routing links. Links matched by isAppUrl become native actions picked by their
 * code, data and type parameters. levelUp pages are blocked or backed out of while offline, http
 * and https links load in place, and every other scheme goes to an ACTION_VIEW intent. SSL errors
 * are left to the user through a dialog.
 */
package app.callbacks

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.actions.UserSession
import app.analytics.EventTracker2
import app.chat.ChatFragmentFactory
import app.download.ToastUtil
import app.download.isAppUrl
import app.download.parseAppUrl
import logging.Logger
import com.blankj.utilcode.util.NetworkUtils
import com.cytalix.uilib.frag.WebFragment
import com.cytalix.uselib.bianjava.PP_PersonData
import jm.Tips
import org.json.JSONObject

class CustomWebViewClient(
    private val fragment: WebFragment
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        fragment.fullScreenSupported = true
        if (fragment.isVisible) {
            (fragment.binding as com.cytalix.uilib.databinding.FragmentWebBinding).progressView.finishProgress()
        }
        if (fragment.messageJump) {
            EventTracker2.trackEvent("click_activity_link_success", JSONObject())
        }
        Logger.log("webview 跳转完成后的页面 URL ：$url")
        // 进入 levelUp 页面时埋点；网络未连接时返回上一页并提示
        val webUrl = (fragment.getBinding() as com.cytalix.uilib.databinding.FragmentWebBinding).webView.url
        if (webUrl != null && webUrl.contains("levelUp")) {
            EventTracker2.trackEnterLevelupDetail("my-center")
            if (!NetworkUtils.isConnected()) {
                val binding = fragment.getBinding() as com.cytalix.uilib.databinding.FragmentWebBinding
                // When a levelUp page is reached offline, the view steps back if history allows,
                // then the tip is posted to the UI thread.
                if (binding.webView.canGoBack()) binding.webView.goBack()
                com.blankj.utilcode.util.ThreadUtils.runOnUiThread(ShowInternetTipTask())
            }
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        if (fragment.isVisible) {
            (fragment.binding as com.cytalix.uilib.databinding.FragmentWebBinding).progressView.startProgress()
        }
        Logger.log("webview 开始跳转网页页面 url ：$url")
    }

    override fun onReceivedSslError(view: WebView?, handler: android.webkit.SslErrorHandler?, e: android.net.http.SslError?) {
        val builder = AlertDialog.Builder(fragment.requireActivity())
        builder.setMessage("SSL authentication failed, do you want to continue to visit?")
        // Each button settles the pending request, and with a null handler neither choice has any
        // effect.
        builder.setPositiveButton("continue") { _, _ ->
            handler?.proceed()
        }
        builder.setNegativeButton("cancel") { _, _ ->
            handler?.cancel()
        }
        val dialog = builder.create()
        dialog.show()
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        Logger.log("shouldOverrideUrlLoading url ：$url")
        // 通过配置 Url 跳转不同的原生页面
        if (url.isAppUrl()) {
            val appUrlParam = url.parseAppUrl()
            val code = appUrlParam["code"]
            val data = appUrlParam["data"]
            val type = appUrlParam["type"]
            if (code != null) {
                try {
                    when (code) {
                        "detail" -> {
                            val user = PP_PersonData()
                            user.accountId = data!!.toInt()
                            // 跳转对聊
                            val fg = ChatFragmentFactory.create(user, type!!.toInt())
                            fragment.startActRootFragment(fg)
                        }
                        "toRecharge" -> {
                            fragment.showLoading("activity_page")
                        }
                        "refreshCoins" -> {
                            // Coin updates are skipped when data is absent.
                            data?.let { UserSession.refreshCoins(it.toInt()) }
                        }
                        "decreaseCoins" -> {
                            data?.let { UserSession.decreaseCoins(it.toInt()) }
                        }
                        "toast" -> {
                            // data arrives URL-encoded, so hello%20world becomes hello world
                            // before the toast.
                            val s = java.net.URLDecoder.decode(data, "utf-8")
                            ToastUtil.show(s)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return true
        } else if (url.contains("levelUp") && !NetworkUtils.isConnected()) {
            ToastUtil.show(Tips.e_internet)
            return true // 拦截后返回 true，WebView 停留在当前页面。
        }
        // Online levelUp links and all other non-app URLs reach this check, and returning false
        // lets the WebView load http and https itself.
        if (url.startsWith("https://") || url.startsWith("http://")) {
            return false
        } else {
            // Other schemes such as tel: go to whatever activity handles ACTION_VIEW, and if none
            // does, the exception is printed and the URL is still consumed.
            try {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                fragment.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }
    }
}
