/*
 * Shows a web page in a bottom dialog two thirds of the screen tall, with JavaScript, DOM storage
 * and zoom enabled and no caching. setupContent configures the WebView, settles the page language
 * once into LanguageUtils.cachedLanguage, then loads buildAppUrl's result with a lang parameter.
 * The back button and the system back key share one rule: outside full screen they close the
 * dialog, while in full screen they ask the page to leave full screen first, then fall back to
 * history and finally to closing.
 */
package com.cytalix.uselib.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.webkit.WebSettings
import android.webkit.WebView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.databinding.DialogLimeWebBinding
import app.language.LanguageUtils
import logging.Logger
import app.ui.setHeight
import app.download.buildAppUrl

class LiMeWebDialog(
    context: Context,
    private val url: String,
    val from: String = "",
    val callback: WebCallback? = null
) : BaseBindingDialog<DialogLimeWebBinding>(context) {

    /**
     * Read by both back paths; when true, back is first offered to the page's breakFull script.
     */
    var isFullScreen = false

    interface WebCallback {
        fun onPositionChanged(start: Int, end: Int)
        fun onDismissed()
    }

    override fun setupContent() {
        // The height is two thirds of ScreenUtils.getScreenHeight(); for example, 1800 gives 1200.
        window?.attributes?.let {
            viewBinding.clParent.setHeight(ScreenUtils.getScreenHeight() * 2 / 3)
        }
        mode = MODE_HEIGHT
        contentView = binding.viewBottom
        applyBottomStyle()
        // Remote debugging of the WebView is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(
            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )

        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.allowFileAccess = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false

        webSettings.apply {
            cacheMode = WebSettings.LOAD_NO_CACHE
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
            domStorageEnabled = true

            TopApplication.instance.cacheDir.absolutePath
            allowFileAccess = true
        }
        // A fully transparent background lets the dialog layout show behind the page.
        binding.webView.setBackgroundColor(Color.parseColor("#00000000"))
        binding.webView.webViewClient = LiMeWebViewClient(this)
        binding.webView.webChromeClient = LiMeWebChromeClient(this)

        // 语言未缓存时，从本地设置中读取；"auto" 时按系统语言匹配
        if (LanguageUtils.cachedLanguage.isBlank()) {
            val language = SPUtils.getInstance("").getString("customLanguage")
            LanguageUtils.cachedLanguage = if (language == "auto") {
                val thisLocale = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage()
                val supportedLanguages = LanguageUtils.supportedLanguages
                var temp: String
                // Only entries 1 and 2 of supportedLanguages are matched against the system
                // language; a system language matching neither falls back to entry 0.
                if (thisLocale.language == supportedLanguages[1]) {
                    temp = supportedLanguages[1]
                } else if (thisLocale.language == supportedLanguages[2]) {
                    temp = supportedLanguages[2]
                } else {
                    temp = supportedLanguages[0]
                }
                temp
            } else {
                language!!
            }
        }
        // The language is read after the block above, so a value cached earlier is reused without
        // touching preferences.
        val langParam = "&lang=" + LanguageUtils.cachedLanguage
        binding.webView.loadUrl(buildAppUrl(1, url) + langParam)

        // 点击返回按钮
        binding.backLay.setOnClickListener {
            if (!isFullScreen) {
                dismiss()
            } else {
                binding.webView.evaluateJavascript("javascript:breakFull()") { result ->
                    Logger.log("js返回值---$result")
                    // A result of "true" means the page handled leaving full screen, so nothing
                    // more happens; any other result goes back one history step, or closes through
                    // the base back handling when there is no history.
                    if (result == "true") {
                        return@evaluateJavascript
                    } else {
                        if (binding.webView.canGoBack()) {
                            binding.webView.goBack()
                        }else{
                            super.onBackPressed()
                        }
                    }
                }
            }
        }
    }


    override fun onBackPressed() {
        if (!isFullScreen) {
            super.onBackPressed()
        } else {
            binding.webView.evaluateJavascript("javascript:breakFull()") { result ->
                Logger.log("js返回值---$result")
                if (result == "true") {

                } else {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        super.onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Loading is stopped before the base dismiss handling runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        binding.webView.stopLoading()
        super.onDismiss(dialog)
    }


}
