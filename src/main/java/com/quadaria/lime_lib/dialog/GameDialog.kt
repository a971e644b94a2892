/*
 * Hosts a web game in a non-cancelable bottom sheet WebView. setupContent enables JavaScript, DOM
 * storage and file access, turns off caching, and registers three JavaScript bridge objects. show
 * loads the game from AppApplication.recorder only when the record changed or the page has been
 * blanked. dismiss keeps the page alive for countdown one-second ticks and then loads about:blank.
 * Because of this, reopening within that time resumes the same game, and a later reopen reloads
 * it.
 */
package com.quadaria.lime_lib.dialog

import com.blankj.utilcode.util.ThreadUtils
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.view.WindowInsetsControllerCompat
import app.callbacks.MultiActionClickListener
import com.quadaria.lime_lib.databinding.DialogGameBinding
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.app.AppApplication
import com.cytalix.uselib.bianjava.multi.Recored
import com.cytalix.uselib.dialog.BaseBindingDialog
import com.cytalix.uselib.dialog.LiMeWebDialog
import common.DensityUtils
import app.dialog2.ConsoleLogChromeClient
import app.dialog2.GameWebViewClient
import org.greenrobot.eventbus.Subscribe
import event.bus.EventMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import urls.buildAppUrl
import app.ui.setHeight
import app.webbridge.GamePayBridge
import app.webbridge.GameRechargeBridge
import app.webbridge.RechargeBridge

/**
 * 游戏
 */
class GameDialog(
    context: Context,
    private val webCallback: LiMeWebDialog.WebCallback? = null,
    val onClickAction: () -> Unit
) : BaseBindingDialog<DialogGameBinding>(context) {
    var lastRecord: Recored? = null
    /**
     * 60 × 5 = 300 one-second ticks, which keeps the page alive for five minutes after dismiss.
     */
    private val countdown = 60 * 5
    private var dismissJob: Job? = null
    /**
     * Set true only once the blank page has been loaded, and read by show to force a reload.
     */
    private var isBlankPageLoaded = false

    override fun setupContent() {

        window?.let {
            WindowInsetsControllerCompat(
                it,
                viewBinding.root
            ).isAppearanceLightStatusBars = false
        }

        mode = MODE_HEIGHT
        contentView = viewBinding.spaceBottom
        applyBottomStyle()

        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // WebView remote debugging is switched on only in debuggable builds.
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        val webSettings = viewBinding.dgWv.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.allowFileAccess = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false

        // With no cache, every load of the game URL fetches fresh content.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.setAllowFileAccess(true)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.loadsImagesAutomatically = true
        webSettings.defaultTextEncodingName = "utf-8"


        webSettings.domStorageEnabled = true
        val appCacheDir = TopApplication.getApp().cacheDir.absolutePath
        webSettings.setAllowFileAccess(true)
        // 添加JS调用接口
        viewBinding.dgWv.addJavascriptInterface(
            GamePayBridge(
                this,
                viewBinding.dgWv
            ),
            "LingxianAndroid"
        );
        // Each bridge is given this dialog and the WebView, and page scripts reach it under the
        // name passed as the second argument.
        viewBinding.dgWv.addJavascriptInterface(
            RechargeBridge(
                this,
                viewBinding.dgWv
            ),
            "JSBridgeService"
        );
        viewBinding.dgWv.addJavascriptInterface(
            GameRechargeBridge(
                this,
                viewBinding.dgWv
            ),
            "NativeBridge"
        );

        // A fully transparent background, since alpha is 00.
        viewBinding.dgWv.setBackgroundColor(Color.parseColor("#00000000"))
        viewBinding.dgWv.webViewClient = GameWebViewClient(this)
        viewBinding.dgWv.webChromeClient = ConsoleLogChromeClient()

        viewBinding.dgViewTop.setOnClickListener(MultiActionClickListener(this, 5))
    }

    override fun dismiss() {
        // Cleared first, so a show during the countdown sees that the page is still loaded and
        // does not reload it.
        isBlankPageLoaded = false
        // The ticks run on IO. The last tick (i = 299, where 300 − 1 − 299 = 0) switches to Main
        // because WebView calls must run on the UI thread, and any exception there is dropped.
        dismissJob = MainScope().launch(Dispatchers.IO) {
            repeat(countdown) { i ->
                delay(1000)
                if (countdown - 1 - i == 0) {
                    withContext(Dispatchers.Main) {
                        try {
                            viewBinding.dgWv.loadUrl("about:blank")
                            isBlankPageLoaded = true
                        } catch (e: Exception) {
                            // ignore
                        }
                    }
                }
            }
        }
        super.dismiss()
    }

    /**
     * With the default thread mode this runs on the posting thread, so the coin-change work is
     * posted to the UI thread.
     */
    @Subscribe
    fun onMessageEvent(event: EventMessage) =
        when (event.what) {
            "EVENT_COIN_CHANGE" -> ThreadUtils.runOnUiThread(androidx.appcompat.widget.UiDispatchRunnable(this, 4))

            else -> {}
        }

    override fun show() {
        super.show()
        // Cancelling the pending countdown keeps a reopened game from being blanked underneath the
        // player.
        dismissJob?.cancel()
        dismissJob = null
        // Example: reopening the same record after 2 minutes keeps the page, but after 6 minutes
        // the blank flag forces a reload. A null recorder loads nothing but still sets lastRecord
        // to null.
        AppApplication.recorder.let { recored ->
            if (recored != lastRecord || isBlankPageLoaded) {
                recored?.let {
                    // The WebView height is the screen width times the record's rate, for example
                    // 1080 × 1.2 = 1296 px.
                    setHeight((DensityUtils.getScreenW() * it.rate).toInt(), viewBinding.dgWv)
                    viewBinding.dgWv.loadUrl(buildAppUrl(1, it.gameAdress))
                }
                lastRecord = recored
            }
        }
    }

    /** The web callback the dialog was given (GameWebViewClient reads it). */
    val callback: LiMeWebDialog.WebCallback?
        get() = webCallback
}
