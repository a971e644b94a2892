/*
 * Shows a web page, whose address comes from the "openUrl" argument, in a WebView with a back
 * button and a progress bar. initView reads the argument first and leaves the page if it is
 * absent. It then configures the WebView settings and attaches a page client and a chrome client
 * before it loads the URL. The page client shows the bar when a page starts and hides it when it
 * finishes, and the chrome client feeds it progress values; all three touch the bar only while the
 * fragment is visible.
 */
package com.cytalix.imlib.frag

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import base.BaseBindingFragment
import com.cytalix.imlib.databinding.FragmentOfficialBinding
import com.cytalix.toplib.top.TopApplication
import logging.Logger

class OfficialFragment : BaseBindingFragment<FragmentOfficialBinding>() {

    override fun initView() {
        binding.ivBack.setOnClickListener {
            _mActivity.pop()
        }
        //跳转的页面
        val url = arguments?.getString("openUrl")
        dismissLoading()
        Logger.log("准备打开的url : $url")
        // A missing argument closes the page before the WebView is set up; an empty string is not
        // caught here and still goes to loadUrl.
        if (url == null) {
            _mActivity?.pop()
            return
        }
        // flags is a bit mask, so the AND keeps only the debuggable bit; remote inspection is
        // switched on for debuggable builds and off otherwise, for every WebView in the process.
        val debuggable = (TopApplication.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        WebView.setWebContentsDebuggingEnabled(debuggable)
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.allowFileAccess = false
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        // Cached copies are used even when expired; the network is used only when there is no
        // cache entry.
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

        webSettings.setAllowFileAccess(false)
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.loadsImagesAutomatically = true
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.domStorageEnabled = true //开启DOM Storage API功能

        val path = TopApplication.instance.cacheDir.absolutePath
        webSettings.setAllowFileAccess(false)

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // The progress bar is only touched while the fragment is visible, but dismissLoading
                // still runs every time.
                if (isSupportVisible) {
                    binding.progressView.hide()
                }
                dismissLoading()

                Logger.log("跳转完成后的页面 url ：$url")
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                if (isSupportVisible) {
                    binding.progressView.show()
                }
                // Runs on every page start, including redirects, so any loading dialog closes as
                // soon as navigation begins.
                dismissLoading()
                Logger.log("开始跳转网页面 url ：$url")
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (isSupportVisible) {
                    // newProgress runs from 0 to 100, so a value of 45 shows the bar at 45
                    // percent.
                    binding.progressView.setProgress(newProgress)
                }
            }
        }

        // Loaded last so the settings and both clients already apply to the first page.
        binding.webView.loadUrl(url)//加载需要显示的网页
    }

    companion object {
        /** The back button: leaves the page. */
        @JvmStatic
        fun onActionClick(fragment: OfficialFragment) {
            fragment._mActivity.pop()
        }
    }
}
