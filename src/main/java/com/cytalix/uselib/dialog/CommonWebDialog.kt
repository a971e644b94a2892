/*
 * Loads a given URL in the layout's WebView inside a bottom-style dialog, with a language
 * parameter appended. setupContent sizes the parent view, configures the WebView and resolves the
 * language into LanguageConfig.cachedLanguage. It then loads buildAppUrl(1, url) followed by that
 * parameter. In full-screen mode, a back press asks the page through breakFull(), and onJsResult
 * then goes back in history or closes the dialog.
 */
package com.cytalix.uselib.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.webkit.WebSettings
import android.webkit.WebView
import download.buildAppUrl
import callbacks.DialogClickListener
import language.LanguageConfig
import app.ui.setHeight
import com.blankj.utilcode.util.m_2
import com.blankj.utilcode.util.s_2
import com.blankj.utilcode.util.SPUtils
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.databinding.DialogCommonWebBinding
import logging.Logger
import request.LogFactory

/**
 * 通用 WebView Dialog
 */
class CommonWebDialog(
    context: Context,
    val url: String,
    val from: String = "",
    callback: CommonWebCallback? = null
) : BaseBindingDialog<DialogCommonWebBinding>(context) {

    /**
     * This works the opposite way to the banner dialog: when false, a back press closes at once
     * without querying the page.
     */
    var fullScreen = false

    override fun setupContent() {
        window?.let {
            it.attributes?.apply {
                // The height is two thirds of s_2.a(), multiplied before dividing, and applied to
                // binding.clParent.
                setHeight(s_2.a() * 2 / 3, binding.clParent)
            }
        }

        mode = MODE_HEIGHT
        contentView = binding.viewBottom
        applyBottomStyle()

        WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) //调试使用

        binding.webView.settings.run {
            javaScriptEnabled = true // 能够和js交互
            useWideViewPort = true // 缩放至屏幕的大小
            allowFileAccess = true // 设置可以访问文件
            loadWithOverviewMode = true // 缩放至屏幕的大小
            setSupportZoom(true)
            builtInZoomControls = true // 设置支持缩放
            displayZoomControls = false // 隐藏原生缩放工具
            cacheMode = WebSettings.LOAD_NO_CACHE // 关闭webview中缓存
            allowFileAccess = true // 可以读取文件缓存
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true // 支持自动加载图片
            defaultTextEncodingName = "utf-8"
            domStorageEnabled = true
            TopApplication.getInstance().cacheDir.absolutePath
            allowFileAccess = true
        }

        binding.webView.setBackgroundColor(Color.parseColor("#00000000"))
        binding.webView.webViewClient = CommonWebViewClient(this)
        binding.webView.webChromeClient = CommonWebChromeClient(this)

        // A cached language wins. Otherwise the stored customLanguage is used as is, unless it is
        // auto, which maps the system language to supportedLanguages[1] or [2] when it matches
        // them and to [0] otherwise. For example, with auto and a system language equal to
        // supportedLanguages[2], the result is [2]. The result is cached so later dialogs skip
        // this lookup.
        var lang = LanguageConfig.cachedLanguage
        if (lang.isBlank()) {
            lang = SPUtils.getInstance("").getString("customLanguage")
            lang = if (lang == "auto") {
                val systemLang = m_2.c().language
                when (systemLang) {
                    LanguageConfig.supportedLanguages[1] -> LanguageConfig.supportedLanguages[1]
                    LanguageConfig.supportedLanguages[2] -> LanguageConfig.supportedLanguages[2]
                    else -> LanguageConfig.supportedLanguages[0]
                }
            } else {
                lang
            }
            LanguageConfig.cachedLanguage = lang
        }
        // The language parameter goes after the full built URL.
        val server = LogFactory.appendParam("&lang=", LanguageConfig.cachedLanguage)
        binding.webView.loadUrl("${buildAppUrl(1, url)}$server")

        binding.backLay.setOnClickListener(DialogClickListener(this, 2))
    }

    override fun onBackPressed() {
        if (!fullScreen) {
            super.onBackPressed()
            return
        }
        binding.webView.evaluateJavascript("javascript:breakFull()") { value ->
            onJsResult(value)
        }
    }

    /**
     * Only loading is stopped, since this WebView belongs to the binding layout and is not
     * replaced.
     */
    override fun onDismiss(dialog: DialogInterface) {
        binding.webView.stopLoading()
        super.onDismiss(dialog)
    }

    private fun onJsResult(value: String) {
        Logger.log("js返回值---$value")
        // Only a JSON boolean true from breakFull() counts as handled. Any other result steps back
        // in history or closes the dialog.
        if (value != "true") {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    interface CommonWebCallback
}
