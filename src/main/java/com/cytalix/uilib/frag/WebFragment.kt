/*
 * Hosts a WebView that loads a URL built from the fragment arguments plus a language parameter. It
 * plays HTML5 fullscreen video by moving the page's custom view into the videoFull container.
 * initView applies settings, clients and the "appSdk" JavaScript bridge. It resolves the language
 * once, then posts a MultiTaskRunnable carrying the full URL; with no URL it pops the fragment.
 * Back presses go through three checks in order: exit fullscreen video, ask the page via
 * breakFull(), then stop loading and fall back to default handling. An "EVENT_BUY_SUB" event
 * reloads the page, and onDestroyView tears the web view down.
 */
package com.cytalix.uilib.frag

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uilib.databinding.FragmentWebBinding
import app.ui.dialog.DialogHost
import event.bus.EventMessage
import org.greenrobot.eventbus.Subscribe
import base.BaseBindingFragment
import app.language.LanguageUtils
import loading.DialogArgs
import logging.Logger
import me.yokeyword.fragmentation.SupportActivity
import util.buildAppUrl
import app.callbacks.CustomWebViewClient
import app.callbacks.MultiTaskRunnable
import app.callbacks.WebJsBridge

/**
 * The lint suppression covers the addJavascriptInterface call made in initView.
 */
@SuppressLint("JavascriptInterface")
class WebFragment : BaseBindingFragment<FragmentWebBinding>() {
    /**
     * web端是否支持全屏
     * 默认为false
     * */
    var fullScreenSupported: Boolean = false

    /**
     * 页面标题
     */
    private var title: String? = null

    /**
     * 是否是消息跳转
     * */
    var messageJump = false

    /**
     * Built on the first showLoading call and reused afterwards, so later calls only show it again
     * with the status defaults.
     */
    var loadingDialog: DialogHost? = null

    /**
     * 视频全屏参数
     */
    private var customView: View? = null
    /**
     * Kept so the WebView can be told when the fullscreen view is removed.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    /**
     * Once true, back presses skip the breakFull() path for the rest of this fragment's life.
     */
    private var jsError: Boolean = false
    /**
     * Constant first argument to buildAppUrl.
     */
    private val urlType = 1
    /**
     * Stays empty when no "openUrl" argument is given, which makes initView pop the fragment.
     */
    private var openUrl: String = ""


    /**
     * 拼接到url后的附加参数
     */
    private var additionalParams: String = ""
    override fun getClickViews(): List<View> = arrayListOf()
    val gson: Gson by lazy {
        Gson()
    }
    /**
     * Held as a field so onBackPressedSupport can call onHideCustomView directly.
     */
    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        // Undoes onShowCustomView. With no custom view it does nothing, so calling it twice is
        // harmless.
        override fun onHideCustomView() {
            customView?.let {
                it.visibility = View.GONE
                binding.videoFull.removeView(customView)
                customView = null
                binding.videoFull.visibility = View.GONE
                customViewCallback?.onCustomViewHidden()
                binding.webView.visibility = View.VISIBLE
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress is drawn only while the fragment is the visible one in Fragmentation.
            if (isSupportVisible) {
                binding.progressView.updateProgress(newProgress)
            }
        }

        override fun onShowCustomView(
            view: View?,
            callback: CustomViewCallback?
        ) {
            binding.webView.visibility = View.INVISIBLE

            // 如果一个视图已经存在，那么立刻终止
            if (customView != null) {
                // A second fullscreen request is refused by telling its own callback it is already
                // hidden; the current view stays.
                callback?.onCustomViewHidden()
                return
            }
            binding.videoFull.addView(view)
            customView = view
            customViewCallback = callback
            binding.videoFull.visibility = View.VISIBLE
        }
    }


    override fun initView() {
        // Missing arguments fall back to an empty URL and params, false for messageJump and a null
        // title.
        openUrl = arguments?.getString("openUrl") ?: ""
        additionalParams = arguments?.getString("additional") ?: ""
        messageJump = arguments?.getBoolean("messageJump", false) ?: false
        title = arguments?.getString("title")
        dismissLoading()
        Logger.log("传递过来的url : ", openUrl)
        if (openUrl.isNotEmpty()) {
            // The back icon walks the web history first and pops the fragment only when there is
            // none left.
            binding.ivBack.setOnClickListener {
                if(binding.webView.canGoBack()){
                    binding.webView.goBack()
                }else{
                    _mActivity?.pop()
                }

            }
            binding.webView.run {
                settings.run {
                    // Remote debugging is on only when the app's FLAG_DEBUGGABLE bit is set.
                    WebView.setWebContentsDebuggingEnabled(
                        (TopApplication.getApp().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                    )
                    javaScriptEnabled = true//就是允许使用js
                    /**
                     * 1. LOAD_CACHE_ONLY:       不使用网络，只读取本地缓存数据
                     * 2. LOAD_DEFAULT:          （默认）根据cache-control决定是否从网络上取数据
                     * 3. LOAD_NO_CACHE:         不使用缓存，只从网络获取数据
                     * 4.LOAD _ CACHE _ ELSE _ N E T W O R K :     只要本地有，无论是否过期，或者no -cache，都使用缓存中的数据
                     */

                    //是否开启本地DOM存储
                    domStorageEnabled = true

                    // Lets page media start without a user tap.
                    mediaPlaybackRequiresUserGesture = false
                    useWideViewPort = true
                    //不允许访问文件数据
                    allowFileAccess = false
                    //缩放操作
                    loadWithOverviewMode = true //缩放至屏幕的大小
                    setSupportZoom(true) //支持缩放，默认为true。是下面那个的前提。
                    builtInZoomControls = true //设置内置的缩放控件。若为false，则该WebView不可缩放
                    displayZoomControls = false //隐藏原生的缩放控件
                    cacheMode = WebSettings.LOAD_NO_CACHE

                    //不允许访问文件
                    allowFileAccess = false
                    // Lets page scripts call window.open without a user gesture.
                    javaScriptCanOpenWindowsAutomatically = true
                    loadsImagesAutomatically = true //支持自动加载图片
                    defaultTextEncodingName = "utf-8"

                    val cachePath = TopApplication.getApp().cacheDir.absolutePath
                    //设置多窗口，如果限制过多只保留有一个窗口
                    setSupportMultipleWindows(false)


                }

                // Both the client and the bridge get this fragment. Page scripts reach the bridge
                // as the global object "appSdk".
                webViewClient = CustomWebViewClient(this@WebFragment)
                webChromeClient = chromeClient
                addJavascriptInterface(WebJsBridge(this@WebFragment), "appSdk")
            }
            // Resolved once and cached in LanguageUtils.cachedLanguage. With "auto", a system
            // language equal to supportedLanguages[1] or [2] is used as is, and any other falls
            // back to [0]. A stored code other than "auto" is used directly.
            if (LanguageUtils.cachedLanguage.isBlank()) {
                // 读取缓存的语言Code
                val customLanguage = SPUtils.getInstance("").getString("customLanguage")
                LanguageUtils.cachedLanguage = if (customLanguage == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                    val languageCodes = LanguageUtils.supportedLanguages
                    when (systemLanguage) {
                        languageCodes[1] -> languageCodes[1]
                        languageCodes[2] -> languageCodes[2]
                        else -> languageCodes[0]
                    }
                } else {
                    customLanguage!!
                }
            }
            val lang = "&lang=" + LanguageUtils.cachedLanguage
            // Parts are joined as is. With additional "&a=1" and language "en", the URL ends in
            // "&a=1&lang=en".
            val fullUrl = buildAppUrl(urlType, openUrl) + additionalParams + lang
            // Loading runs from the web view's message queue after initView returns, not inline.
            binding.webView.post(
                MultiTaskRunnable(
                    0,
                    this@WebFragment,
                    fullUrl
                )
            )
            binding.tvTitle.text = this.title
        } else {
            _mActivity?.pop()
        }
    }

    override fun onViewClick(view: View?) {

    }

    /**
     * Applies the bottom inset as padding and keeps the other three sides.
     */
    override fun setBottom(bottom: Int) {
        val root = binding.root
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottom)
    }

    override fun onBackPressedSupport(): Boolean {

        if (customView != null) {
            chromeClient.onHideCustomView()
            return true
        }
        if (fullScreenSupported && !jsError) {
            // The callback runs later, so this press is consumed at once. A result of "true" means
            // the page handled it; anything else goes back in history or pops.
            binding.webView.evaluateJavascript("javascript:breakFull()") {
                dismissLoading()
                Logger.log("js返回值---$it")
                if (it != "true") {
                    try {
                        if (binding.webView.canGoBack()) {
                            binding.webView.goBack()
                        } else {
                            _mActivity?.pop()
                        }
                    } catch (e: Exception) {
                        // Any exception here turns the JavaScript path off for later back presses.
                        jsError = true
                    }
                }
            }
            return true
        }
        // Default path: returning false lets the default back handling run.
        try {
            binding.webView.stopLoading()
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Loading stops, the cache is cleared (disk files too, because of true) and the web view is
     * paused and destroyed before the view goes away.
     */
    override fun onDestroyView() {
        binding.webView.stopLoading()
        binding.webView.clearCache(true)
        binding.webView.onPause()
        binding.webView.destroy()
        super.onDestroyView()
    }


    /**
     * 监听事件
     */
    @Subscribe
    fun onMessageEvent(event: EventMessage) {
        // Only "EVENT_BUY_SUB" is handled. The reload is sent to the UI thread because the
        // subscriber runs on whichever thread posted the event.
        when (event.what) {
            "EVENT_BUY_SUB" -> _mActivity.runOnUiThread {
                binding.webView.reload()
            }
            else -> {
            }
        }
    }

    fun showLoading(msg: String) {
        if (loadingDialog == null) {
            loadingDialog = DialogArgs.build(context as SupportActivity, msg)
        }
        loadingDialog?.showStatusWithDefaults()
    }
}
