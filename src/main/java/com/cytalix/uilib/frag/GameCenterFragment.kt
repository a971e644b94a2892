/*
 * Hosts the web page given as params_url in a WebView and appends the session, platform,
 * environment and language as query parameters. It then tracks a view event naming where the user
 * came from. The page's JavaScript reaches native code through a bridge registered as appSdk, and
 * the custom WebView and Chrome clients are each built with this fragment. presenter is optional
 * state: it dismisses a dialog, and it refreshes after subscription or coin events arrive on the
 * event bus. Visibility changes post a paired open/close secure event, and onDestroyView tears
 * down the WebView before the view is released.
 */
package com.cytalix.uilib.frag

import event.bus.EventBusHelper
import app.analytics.EventTracker2
import android.webkit.WebSettings
import androidx.lifecycle.lifecycleScope
import base.BaseBindingFragment
import app.callbacks.GameCenterChromeClient
import app.callbacks.GameCenterJsBridge
import app.callbacks.GameCenterWebViewClient
import com.blankj.utilcode.util.SPUtils
import com.cytalix.uilib.databinding.FragmentGameCenterBinding
import event.bus.EventMessage
import game.GameCenterPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.language.LanguageUtils
import org.greenrobot.eventbus.Subscribe
import me.yokeyword.fragmentation.scope.SingleTask
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.actions.UserSession

@SingleTask
class GameCenterFragment : BaseBindingFragment<FragmentGameCenterBinding>() {

    var url: String? = null
    var from: Int = 0
    /**
     * When true, the back key steps through the page's own history instead of leaving the screen.
     */
    var interceptBack = false
    var presenter: GameCenterPresenter? = null

    /** The page asked to hide its recharge dialog. */
    fun onHideRecharge() {
        // Does nothing while no presenter has been set.
        presenter?.dismissDialog()
    }



    override fun initView() {
        url = arguments?.getString("params_url", null)
        from = arguments?.getInt("params_from", 0) ?: 0


        // A null or empty URL closes the screen at once and skips WebView setup and tracking.
        if (url.isNullOrEmpty()) {
            _mActivity?.pop()
            return
        }

        binding.ivBack.setOnClickListener {
            _mActivity?.pop()
        }

        binding.webView.apply {
            settings.apply {
                javaScriptEnabled = true

                useWideViewPort = true  //将图片调整到适合webview的大小

                allowFileAccess = true
                loadWithOverviewMode = true     //缩放至屏幕的大小
                //支持缩放，默认为true。是下面那个的前提。
                setSupportZoom(true)
                //设置内置的缩放控件。若为false，则该WebView不可缩放
                setBuiltInZoomControls(true)
                //隐藏原生的缩放控件
                setDisplayZoomControls(false)
                // LOAD_NO_CACHE makes every load fetch from the network rather than from the
                // cache.
                cacheMode = WebSettings.LOAD_NO_CACHE;
                setAllowFileAccess(true); //设置可以访问文件
                javaScriptCanOpenWindowsAutomatically = true//支持自动打开新窗口
                loadsImagesAutomatically = true
                defaultTextEncodingName = "utf-8"
                setDomStorageEnabled(true)
                setAllowFileAccess(true)
                setSupportMultipleWindows(true)

            }
            // A transparent background lets the layout behind show until the page paints.
            setBackgroundColor(0)
            webViewClient = GameCenterWebViewClient(this@GameCenterFragment)
            webChromeClient = GameCenterChromeClient(this@GameCenterFragment)

            // Exposed to page scripts as appSdk; onDestroyView removes it by this same name.
            addJavascriptInterface(GameCenterJsBridge(this@GameCenterFragment), "appSdk");
            // The early return above guarantees that url is non-empty here.
            val pageUrl = this@GameCenterFragment.url!!
            val sessionId = UserSession.session
            // 语言未确定时，取用户设置的语言；设置为 auto 时按系统语言匹配支持的语言
            if (LanguageUtils.cachedLanguage.isBlank()) {
                var language = SPUtils.getInstance("").getString("customLanguage")
                // With "auto", the system language is compared with supportedLanguages entries 1
                // and 2, and entry 0 is used when neither matches.
                if (language == "auto") {
                    val systemLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                    val languages = LanguageUtils.supportedLanguages
                    language = if (systemLanguage == languages[1]) {
                        languages[1]
                    } else if (systemLanguage == languages[2]) {
                        languages[2]
                    } else {
                        languages[0]
                    }
                }
                LanguageUtils.cachedLanguage = language!!
            }
            // For example, with session abc and cached language en, the page URL gets
            // ?session=abc&from=android&env=pro&lang=en appended.
            val loadUrl = "$pageUrl?session=$sessionId&from=android&env=pro&lang=${LanguageUtils.cachedLanguage}"
            binding.webView.loadUrl(loadUrl)
        }

        EventTracker2.trackEvent("game_center_view", JSONObject().apply {
            // from 1 is reported as "home", 2 as "conversation", and any other value as an empty
            // string.
            put("from", when (from) {
                1 -> "home"
                2 -> "conversation"
                else -> ""
            })
        })
    }

    override fun applyBottomSpace(bottom: Int) {
        binding.layoutContainer.apply {
            setPadding(paddingLeft,paddingTop, paddingRight, bottom)
        }
    }

    override fun onBackPressedSupport(): Boolean {
        if (interceptBack) {
            // While intercepting, back is always consumed, even with no history, so the screen
            // stays open.
            if (binding.webView.canGoBack()) binding.webView.goBack() else null
            return true
        } else {
            // Otherwise loading stops and false lets the default back handling close the screen;
            // an exception from stopLoading still returns false.
            return try {
                binding.webView.stopLoading()
                false
            } catch (e: Exception) {
                false
            }
        }
    }

    override fun onDestroyView() {
        // Teardown runs before super so the binding's WebView still exists; the bridge is removed
        // before destroy.
        binding.webView.stopLoading()
        binding.webView.clearCache(true)
        binding.webView.onPause()
        binding.webView.removeJavascriptInterface("appSdk")
        binding.webView.destroy()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: EventMessage) {
        // Subscription success and coin changes both lead to the same presenter refresh.
        when (messageEvent.what) {
            // 订阅成功
            "EVENT_BUY_SUB" -> {
                _mActivity.runOnUiThread {
                    presenter?.refresh()
                }
            }
            "EVENT_COIN_CHANGE" -> {
                _mActivity.runOnUiThread {
                    presenter?.refresh()
                }
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Paired with the close event in onSupportInvisible, so the two events bracket the time
        // this screen is visible.
        EventBusHelper.post(EventMessage("EVENT_OPEN_SECURE"))
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        EventBusHelper.post(EventMessage("EVENT_CLOSE_SECURE"))
    }


    companion object {
        /** Back: leaves the game center. */
        fun handleClick(fragment: GameCenterFragment) {
            fragment._mActivity?.pop()
        }

        fun launchInLifecycle(hostFragment: GameCenterFragment, function: () -> Unit) {
            // The block runs on the main dispatcher in the view's lifecycle scope, so it is
            // cancelled once the view is destroyed. Calling this before the view exists throws,
            // because viewLifecycleOwner is not available yet.
            hostFragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                function()
            }
        }


    }

}
