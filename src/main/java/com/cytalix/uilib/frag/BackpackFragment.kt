/*
 * Shows a web page inside this screen and keeps it told of coin and SVIP changes. initViews takes
 * the address from the arguments, or from the app's mall config when that is empty. It appends the
 * session, channel, account, language and back query parameters plus any extra query text. It then
 * replaces any earlier WebView with a new script-enabled one, registers two script bridges and
 * loads the page. EventBus messages are pushed into the page through window.bindEvent while a
 * WebView exists, and releaseWebView tears it down before each rebuild and when the view is
 * destroyed.
 */
package com.cytalix.uilib.frag

import androidx.core.graphics.Insets
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import base.BaseBindingFragment
import app.backpack.BackpackJSBridge
import app.backpack.BackpackJSBridgeV2
import app.backpack.BridgeListener
import app.callbacks.BackpackWebChromeClient
import app.callbacks.BackpackWebViewClient
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import com.cytalix.uilib.databinding.FragmentBackpackBinding
import event.bus.EventMessage
import app.language.LanguageUtils as AppLanguage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.actions.UserSession

/**
 * Implements BridgeListener so the V2 bridge can call close() back on this screen.
 */
class BackpackFragment : BaseBindingFragment<FragmentBackpackBinding>(), BridgeListener {

    /**
     * Created anew in each initViews and set to null by releaseWebView, so event handlers return
     * early while it is null.
     */
    private var webView: WebView? = null
    /**
     * Kept so event handlers can report script errors through its logError; it is set just after
     * the WebView is built.
     */
    private var sdkV2Bridge: BackpackJSBridgeV2? = null

    override fun showLoading() {
        showLoading(true)
    }

    companion object {
        @JvmStatic
        fun newInstance(baseUrl: String, additional: String): BackpackFragment {
            val fragment = BackpackFragment()
            val bundle = Bundle().apply {
                putString("baseUrl", baseUrl)
                putString("additional", additional)
            }
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun initViews() {
        //背包页
        var address = arguments?.getString("baseUrl").orEmpty()
        if(address.isEmpty()){
            address = UserSession.appConfig?.mallConfig?.address ?: ""
        }
        val additional = arguments?.getString("additional") ?: ""


        // With no address from either source, nothing is loaded and the screen pops itself.
        if (address.isNotEmpty()) {
            val uriBuilder = Uri.parse(address).buildUpon()
                .appendQueryParameter("session", UserSession.session)
                .appendQueryParameter("channel", "149")
                .appendQueryParameter("accountId", UserSession.getAccountId().toString())

            // The language is resolved only while the cache is blank, and later loads reuse the
            // cached value.
            if (AppLanguage.cachedLanguage.isBlank()) {
                // 获取缓存语言
                val customLanguage = SPUtils.getInstance("").getString("customLanguage")
                // The value auto maps the system language onto supportedLanguages entries 1 or 2,
                // else entry 0; for example a system language equal to languages[2] yields
                // languages[2]. Any other stored value is used as it is.
                AppLanguage.cachedLanguage = when (customLanguage) {
                    "auto" -> {
                        // 如果是 auto，读取系统语言并匹配 supportedLanguages
                        val sysLang = LanguageUtils.getSystemLanguage().language
                        val languages = AppLanguage.supportedLanguages
                        when (sysLang) {
                            languages[1] -> languages[1]
                            languages[2] -> languages[2]
                            else -> languages[0]
                        }
                    }
                    else -> customLanguage!!
                }
            }

            val fullUrl = uriBuilder
                .appendQueryParameter("lang", AppLanguage.cachedLanguage)
                .appendQueryParameter("back", "1")
                .build()
                .toString()

            // additional is appended raw, not encoded, after the built query; for example "a=1"
            // gives "...&back=1&a=1", and "&a=1" is added unchanged.
            val urlPlus = StringBuilder(fullUrl)
            // 检查前缀是否为 &
            if (additional.isNotEmpty()) {
                // 如果原始字符串不以 & 开头，则在前面添加 &
                if (additional.startsWith("&")) {
                    urlPlus.append(additional)
                } else {
                    urlPlus.append("&").append(additional)
                }
            }

            Log.d(
                "BackpackFragment",
                "initShiTu: $urlPlus "
            )

            // Drops a WebView left from an earlier initViews, so only one is ever attached and
            // live.
            releaseWebView()

            val context: Context = requireContext()
            webView = WebView(context).apply {

                // Transparent background, so the container behind shows through until the page
                // draws.
                setBackground(null)
                setBackgroundColor(Color.TRANSPARENT)
                settings.apply {
                    domStorageEnabled = true
                    javaScriptEnabled = true
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    setSupportZoom(true)
                    builtInZoomControls = false
                    displayZoomControls = false
                    cacheMode = WebSettings.LOAD_DEFAULT
                    allowFileAccess = true
                    javaScriptCanOpenWindowsAutomatically = true
                    loadsImagesAutomatically = true
                    defaultTextEncodingName = "utf-8"
                }

                // Both clients receive this fragment so page events can reach it.
                webViewClient = BackpackWebViewClient(this@BackpackFragment)
                webChromeClient = BackpackWebChromeClient(this@BackpackFragment)
            }


            // The container is cleared before the new view is added at full width and height (-1,
            // -1).
            binding.flWebContainer.removeAllViews()
            binding.flWebContainer.addView(webView, FrameLayout.LayoutParams(-1, -1))

            // Page scripts reach these bridges as window.appSdk and window.appSdkV2; both are
            // registered before loadUrl, so the loaded page sees them.
            webView?.addJavascriptInterface(BackpackJSBridge(_mActivity), "appSdk")

            this.sdkV2Bridge = BackpackJSBridgeV2(_mActivity, this)
            this.webView?.addJavascriptInterface(sdkV2Bridge!!, "appSdkV2")

            webView?.loadUrl(urlPlus.toString())

        } else {
            _mActivity.pop()
        }
    }


    /**
     * Runs on the main thread, which evaluateJavascript calls on a WebView need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessageEvent(event: EventMessage) {
        when (event.what) {
            "EVENT_COIN_CHANGE" -> {
                // Events that arrive before initViews or after release are ignored.
                val wb = webView ?: return
                val v2 = sdkV2Bridge ?: return
                try {
                    // The JSON text is quoted into the script as a string argument, e.g.
                    // '{"coins":120}'.
                    val payload = JSONObject()
                    payload.put("coins", UserSession.getCoins())
                    wb.evaluateJavascript("window.bindEvent('recharge_success', '$payload')", null)
                } catch (e: Exception) {
                    e.printStackTrace()
                    v2.logError("callJsRechargeSuccess Error", e)
                }
            }

            "EVENT_SVIP_CHANGED" -> {
                // Only a change to SVIP status is forwarded; losing SVIP sends nothing to the
                // page.
                if (UserSession.isSvip()) {
                    val wb = webView ?: return
                    val v2 = sdkV2Bridge ?: return
                    try {
                        wb.evaluateJavascript("window.bindEvent('recharge_svip_success','')", null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        v2.logError("callJsSVipSuccess Error", e)
                    }
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        releaseWebView()
    }

    /** The page asked to close: this screen leaves the stack. */
    override fun close() {
        _mActivity.pop()
    }

    /**
     * Used both before rebuilding and on view destruction; it ends with the field null, so later
     * events skip the page.
     */
    fun releaseWebView() {
        webView?.apply {
            // 移除JS接口
            removeJavascriptInterface("appSdk")

            // 停止加载
            stopLoading()

            // 清空历史记录
            clearHistory()

            // 销毁WebView
            destroy()
        }
        binding.flWebContainer.removeAllViews()
        webView = null
    }

    /**
     * Sizes the bottom navigation spacer to the bottom system inset, e.g. a 48px inset gives a
     * 48px-high view.
     */
    override fun onSystemInsets(insets: Insets) {
            val navView = binding.viewNavigation
            val lp = navView.layoutParams
            lp.height = insets.bottom
            navView.layoutParams = lp
    }


}
