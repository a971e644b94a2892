/*
 * Shows a bottom-sheet dialog with a horizontal strip of banner tabs above a WebView that loads
 * the selected banner's redirect address. setupContent sets the content height, fills the tab
 * adapter and opens the banner at index. Each tab tap calls showBanner again. showBanner discards
 * any previous WebView and builds a new one, so the webView field holds at most the current page.
 * Back presses first ask the page through breakFull(), then step back in history or close the
 * dialog.
 */
package com.cytalix.uselib.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker2
import app.download.buildAppUrl
import app.gift.BannerTabAdapter
import app.ui.setHeight
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.uselib.bianjava.BannerData
import com.cytalix.uselib.databinding.DialogActivityBannerDetailsBinding
import com.cytalix.uselib.layoutmanager.CenterLinearLayoutManager
import logging.Logger
import decoration.SpaceItemDecoration

/**
 * index must be a valid position in banners, because setupContent reads banners[index] directly,
 * so an empty list throws.
 */
class ActivityBannerDetailsDialog(
    activity: Activity,
    val banners: List<BannerData>,
    val index: Int,
    val from: String = ""
) : BaseBindingDialog<DialogActivityBannerDetailsBinding>(activity) {

    /**
     * When true, a back press closes the dialog at once and skips the page query.
     */
    var fullScreen = false

    /** True from a page start until it finishes loading. */
    var isLoading = false

    var webView: WebView? = null

    /**
     * Assigned in setupContent; showBanner uses it, so setupContent must run first.
     */
    lateinit var tabAdapter: BannerTabAdapter

    override fun setupContent() {
        window?.let {
            it.attributes?.apply {
                // Integer arithmetic multiplies before dividing, e.g. a screen height of 2400
                // gives 1600.
                viewBinding.layoutContent.setHeight(ScreenUtils.getScreenHeight() * 2 / 3)
            }
        }
        mode = MODE_HEIGHT
        contentView = binding.viewBottom
        applyBottomStyle()
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        binding.rvTab.apply {
            layoutManager = CenterLinearLayoutManager(context, RecyclerView.HORIZONTAL)
            val space = SizeUtils.dp2px(12f)
            addItemDecoration(SpaceItemDecoration(space))
            tabAdapter = BannerTabAdapter(context).apply {
                // -1 leaves every tab unselected until showBanner selects the requested index.
                selectedPosition = -1
                onTabSelected = { position, item ->
                    showBanner(position, item)
                }
            }
            adapter = tabAdapter
        }

        // 初始化 Tab 数据
        tabAdapter.submitList(banners)

        // 显示指定 index 的 banner
        showBanner(index, banners[index])
    }

    fun showBanner(index: Int, banner: BannerData) {
        // The tab is selected and scrolled into view before the address checks, so the strip still
        // moves when the banner has no page.
        tabAdapter.selectTab(index)
        binding.rvTab.smoothScrollToPosition(index)

        // A null or blank address returns here and keeps the previous WebView and page on screen.
        val redirectAddr = banner.redirectAddr ?: return
        if (redirectAddr.isBlank()) return

        // 清除旧 WebView
        webView?.apply {
            // The old instance is stopped and destroyed before its replacement is created and put
            // in the container.
            stopLoading()
            clearHistory()
            destroy()
        }

        // 创建新 WebView
        WebView(context).apply {
            // Remote debugging is on only when the app carries the debuggable flag.
            WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            settings.run {
                javaScriptEnabled = true
                useWideViewPort = true
                allowFileAccess = true
                loadWithOverviewMode = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                cacheMode = WebSettings.LOAD_NO_CACHE
                allowFileAccess = true
                javaScriptCanOpenWindowsAutomatically = true
                loadsImagesAutomatically = true
                defaultTextEncodingName = "utf-8"
                domStorageEnabled = true
                allowFileAccess = true
            }
            // A fully transparent background lets the dialog's own background show behind the
            // page.
            setBackgroundColor(Color.parseColor("#00000000"))

            // The client gets both this WebView and the dialog, so page events can reach the
            // dialog's state.
            webViewClient = BannerWebViewClient(this@apply, this@ActivityBannerDetailsDialog)
            webChromeClient = BannerWebChromeClient(this@ActivityBannerDetailsDialog)

            // Clears the destroyed view so the container holds only the new WebView.
            binding.flWebContainer.removeAllViews()
            binding.flWebContainer.addView(this@apply, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ))

            webView = this
            loadUrl(buildAppUrl(code = 1, openUrl = redirectAddr))
            tabAdapter.selectTab(index)

            // banner.name 可能为 null，此时使用空字符串
            EventTracker2.trackClickBanner(from, banner.name ?: "")
        }
    }

    /**
     * fullScreen closes directly. Otherwise, with a WebView present, handleJsResult decides from
     * the page's answer. With no WebView, the dialog closes.
     */
    override fun onBackPressed() {
        if (fullScreen) {
            super.onBackPressed()
            return
        }
        webView?.let {
            it.evaluateJavascript("javascript:breakFull()") { value ->
                handleJsResult(it, value)
            }
        } ?: super.onBackPressed()
    }

    private fun handleJsResult(webView: WebView, value: String) {
        Logger.log("js返回值---$value")
        // evaluateJavascript returns a JSON-encoded result, so only a boolean true from
        // breakFull() reads as handled. Anything else, such as null, goes back in history or
        // closes.
        if (value != "true") {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * The WebView is released here as well, because showBanner only destroys it when a new banner
     * replaces it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        webView?.apply {
            stopLoading()
            clearHistory()
            destroy()
        }
        super.onDismiss(dialog)
    }
}
