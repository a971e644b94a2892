/*
 * Shows a web page in a WebView, taking the address, title and a return-to-main flag from the
 * launching intent; with no address it goes straight to finishToMain. The WebViewClient drives the
 * progress view, asks the user what to do on SSL errors and consumes app-scheme links, running a
 * toast or a coin update from their code and data. FullscreenChromeClient moves fullscreen video
 * into the videoFull container and back. The back key first leaves fullscreen, then stops an
 * unfinished load, then passes the result of the page's breakFull script to WebGoBackCallback.
 */
package com.cytalix.uilib.act

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.http.SslError
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.CustomViewCallback
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.actions.UserSession
import app.analytics.EventTracker
import app.auth.ui.WebGoBackCallback
import app.download.ToastUtil
import app.download.buildAppUrl
import app.download.isAppUrl
import app.download.parseAppUrl
import app.listeners.SettingsClickListener
import logging.Logger
import startup.StartupClock
import com.cytalix.toplib.top.TopActivity
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentWebBinding
import java.net.URLDecoder

class WebActivity : TopActivity<FragmentWebBinding>() {
    /**
     * Set true by onPageFinished and never reset in this class; while it is false, the back key
     * stops the current load before calling the page script.
     */
    private var pageFinished: Boolean = false
    private var needBackToMain: Boolean = false
    /**
     * Non-null exactly while a fullscreen view is shown in videoFull; both the back key and
     * onShowCustomView test it.
     */
    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null
    /**
     * Public, so other code can make the back key stop loading even after the page has finished.
     */
    var forceStopLoading = false
    private val logTag by lazy { javaClass.simpleName }
    override fun initView() {
        val intent = intent
        val path = intent.getStringExtra("openUrl")
        val titleString = intent.getStringExtra("title")
        needBackToMain = intent.getBooleanExtra("needBackToMainActivity", false)
        logTag
        Logger.log("传递过来的url : ", path)
        if (path != null && !path.isEmpty()) {
            viewBinding.ivBack.setOnClickListener(SettingsClickListener(this, 2))
            // Remote WebView debugging follows the build: it is on only when the app's
            // FLAG_DEBUGGABLE bit is set.
            WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            val webSettings = viewBinding.webView.settings
            webSettings.javaScriptEnabled = true
            webSettings.useWideViewPort = true
            webSettings.allowFileAccess = true
            webSettings.loadWithOverviewMode = true
            webSettings.setSupportZoom(true)
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = false
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            webSettings.allowFileAccess = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.loadsImagesAutomatically = true
            webSettings.defaultTextEncodingName = "utf-8"
            webSettings.domStorageEnabled = true
            TopApplication.AppUtils.getInstance().cacheDir.absolutePath
            webSettings.allowFileAccess = true
            webSettings.setSupportMultipleWindows(true)
            viewBinding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    pageFinished = true
                    viewBinding.progressView.finishProgress()
                    logTag
                    Logger.log("webview 跳转完成后的页面 URL ：", url)
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    viewBinding.progressView.startProgress()
                    logTag
                    Logger.log("webview 开始跳转网页面 url ：", url)
                }

                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError?
                ) {
                    // The SSL error stays pending until the user picks a button: the first
                    // proceeds with the load, the second cancels it.
                    val builder = AlertDialog.Builder(this@WebActivity)
                    builder.setMessage(getString(R.string.uilib_a_qidong5))
                    builder.setPositiveButton(getString(R.string.uilib_a_qidong6)) { _, _ -> handler.proceed() }
                    builder.setNegativeButton(
                        getString(R.string.uilib_a_qidong7)
                    ) { _, _ -> handler.cancel() }
                    val dialog = builder.create()
                    dialog.show()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    val url = request.url.toString()
                    logTag
                    Logger.log("shouldOverrideUrlLoading url ：$url")
                    // Returning false lets the WebView load every ordinary URL itself; only
                    // app-scheme URLs are handled here.
                    if (!url.isAppUrl()) {
                        return false
                    }
                    // 应用内协议：根据 code 执行对应操作
                    val parseAppUrl = url.parseAppUrl()
                    val parseCode = parseAppUrl["code"]
                    val parseData = parseAppUrl["data"]
                    val parseType = parseAppUrl["type"]
                    // Every app-scheme URL ends with true, so the WebView never navigates to it,
                    // even for an unknown or missing code or when a step throws.
                    try {
                        if (parseCode != null) {
                            when (parseCode) {
                                "toast" -> {
                                    // With no data value, decode throws and the catch below
                                    // absorbs it, so no toast is shown.
                                    val decode = URLDecoder.decode(parseData, "utf-8")
                                    ToastUtil.show(decode)
                                }
                                "refreshCoins" -> {
                                    if (parseData == null) return true
                                    // Data must be a plain decimal integer: "25" passes 25, while
                                    // "25.5" or "abc" throws NumberFormatException and the coins
                                    // stay unchanged.
                                    UserSession.refreshCoins(parseData.toInt())
                                }
                                "decreaseCoins" -> {
                                    if (parseData == null) return true
                                    UserSession.decreaseCoins(parseData.toInt())
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
            }
            viewBinding.tvTitle.text = titleString
            viewBinding.webView.webChromeClient = chromeClient
            // The page is loaded through buildAppUrl with urlType 1, not from the raw extra.
            viewBinding.webView.loadUrl(buildAppUrl(urlType, path))
        } else {
            finishToMain()
        }
    }

    /**
     * The three steps run in order and only the first returns early; this method never calls
     * finish itself, so what follows rests on WebGoBackCallback receiving the script's result.
     */
    override fun onBackPressedSupport() {
        if (customView != null) {
            chromeClient.onHideCustomView()
            return
        }
        if (!pageFinished || forceStopLoading) {
            try {
                viewBinding.webView.stopLoading()
            } catch (e: Exception) {
            }
        }
        viewBinding.webView.evaluateJavascript("javascript:breakFull()", WebGoBackCallback(this))
    }

    /**
     * Teardown order: clear the cache including disk files, pause, detach the WebView from its
     * parent, destroy it, and only then call super.
     */
    override fun onDestroy() {
        viewBinding.webView.clearCache(true)
        viewBinding.webView.onPause()
        (viewBinding.webView.parent as? ViewGroup)?.removeView(viewBinding.webView)
        viewBinding.webView.destroy()
        super.onDestroy()
    }

    private val urlType = 1

    /**
     * Always finishes this activity; when needBackToMain is set it first logs the seconds since
     * StartupClock.startTime and opens QFMainActivity.
     */
    fun finishToMain() {
        if (needBackToMain) {
            // Seconds are rounded up: 2300 ms gives 2.3, ceil makes 3.0, and the event value is
            // "3".
            val elapsedSeconds = Math.ceil(((System.currentTimeMillis() - StartupClock.startTime) / 1000.0f).toDouble())
                .toFloat().toInt().toString()
            EventTracker.logEventWithValue("qidong_jump_Main", elapsedSeconds)
            startActivity(Intent(this, QFMainActivity::class.java))
        }
        finish()
    }

    /**
     * One instance serves both the WebView and the back key, so both see the same fullscreen
     * state.
     */
    private val chromeClient = FullscreenChromeClient()
    private inner class FullscreenChromeClient : WebChromeClient() {
        /** 进入全屏状态回调该方法,参数view就是全屏后的布局view  */
        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            // 先设置webView隐藏掉
            viewBinding.webView.visibility = View.INVISIBLE
            // A second fullscreen request while one is shown is refused at once through its own
            // callback; the WebView stays invisible because it was hidden above.
            if (customView != null) {
                callback?.onCustomViewHidden()
                return
            }
            viewBinding.videoFull.addView(view)
            customView = view
            customViewCallback = callback
            viewBinding.videoFull.visibility = View.VISIBLE
        }

        /** 退出全屏状态回调该方法  */
        override fun onHideCustomView() {
            // Returns at once when no fullscreen view is shown, so a back-key call does nothing
            // then.
            if (customView == null) {
                return
            }
            customView!!.setVisibility(View.GONE)
            viewBinding.videoFull.removeView(customView)
            customView = null
            viewBinding.videoFull.visibility = View.GONE
            customViewCallback?.onCustomViewHidden()
            // 恢复webView的可见性
            viewBinding.webView.visibility = View.VISIBLE
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (viewBinding.progressView != null) {
                viewBinding.progressView.updateProgress(newProgress)
            }
        }
    }
}
