/*
 * Shows a bottom-sheet dialog with a horizontal strip of banner tabs above a WebView that loads
 * the selected banner's page. setupContent fills the tab strip and opens the tab at the starting
 * position. Each tab click goes through onTabClick, which resizes the content area and swaps in a
 * fresh WebView. Back presses are offered to the page first, and dismissing the dialog destroys
 * the current WebView.
 */
package com.quadaria.lime_lib.dialog

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import app.analytics.EventTracker2
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.lime.audience.BannerTabAdapter
import com.quadaria.lime_lib.databinding.DialogBannerDetailsBinding
import com.cytalix.uselib.bianjava.LiveBannerInfo
import com.cytalix.uselib.dialog.BaseBindingDialog
import com.cytalix.uselib.layoutmanager.CenterLinearLayoutManager
import decoration.SpaceItemDecoration
import logging.Logger
import app.ui.setHeight
import url.buildAppUrl
import app.dialog2.BannerWebChromeClient
import app.dialog2.BannerWebViewClient

class BannerDetailsDialog(
    context: Context,
    private val banners: List<LiveBannerInfo>,
    private val position: Int,
    val listener: BannerDetailsListener? = null,
    val from: String = ""
) : BaseBindingDialog<DialogBannerDetailsBinding>(context) {

    /**
     * Callbacks for the host; in this class only onGameCenter is called, from onTabClick.
     */
    interface BannerDetailsListener {
        fun onScrolled(dx: Int, dy: Int)
        fun onClose()
        fun onGameCenter()
    }

    /**
     * The banner pages' requests under the names the video room uses: onRecharge (onClose),
     * onUserClick(accountId, from) (onScrolled) and onGameClick (onGameCenter).
     */
    interface Listener : BannerDetailsListener {
        fun onRecharge()
        fun onUserClick(accountId: Int, from: Int)
        fun onGameClick()

        override fun onClose() = onRecharge()
        override fun onScrolled(dx: Int, dy: Int) = onUserClick(dx, dy)
        override fun onGameCenter() = onGameClick()
    }

    /**
     * Assigned in setupContent before the first onTabClick, which reads it, so setupContent must
     * run first.
     */
    private lateinit var tabAdapter: BannerTabAdapter
    /**
     * Holds only the WebView for the page shown now; onTabClick destroys the old one before
     * creating the next.
     */
    private var webView: WebView? = null
    /**
     * Read by onBackPressed, where true skips asking the page and backs out directly; nothing in
     * this class sets it.
     */
    var isFullScreen: Boolean = false

    override fun setupContent() {
        this.mode = MODE_PADDING
        this.contentView = binding.layoutContent
        window?.apply {
            attributes?.apply {
                val insetsController = WindowInsetsControllerCompat(window!!, binding.root)
                insetsController.isAppearanceLightStatusBars = false
                // Default height is two thirds of the screen, e.g. 2400 px tall gives 1600 px;
                // onTabClick sets the same value for non-game banners.
                val houghtHeight = ScreenUtils.getScreenHeight() * 2 / 3
                viewBinding.layoutContent.setHeight(houghtHeight)
            }
        }
        this.applyBottomStyle()
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
        binding.rvTab.apply {
            layoutManager = CenterLinearLayoutManager(context, RecyclerView.HORIZONTAL)
            addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(12f)))
            tabAdapter = BannerTabAdapter(context).apply {
                // Starts with no tab selected, so the onTabClick call below makes the first
                // selection.
                selectedPosition = -1
                onItemClick = { p, data ->
                    onTabClick(p, data)
                }
            }
            adapter = tabAdapter
        }

        tabAdapter.submitList(banners)

        // Throws if position is outside banners, including when the list is empty.
        onTabClick(position, banners[position])

    }

    private fun onTabClick(pos: Int, data: LiveBannerInfo) {
        val habitatUrl = data.redirectAddr
        val isGift = data.isGameCenter()
        val isGame = data.isGame()

        // A game-center banner opens no page: the host is notified and the dialog closes before
        // any resizing or tab selection.
        if (isGift) {
            listener?.onGameCenter()
            dismiss()
            return
        }

        if (isGame) {
            //游戏
            val gameHeight = ScreenUtils.getScreenHeight() / 2 + SizeUtils.dp2px(47f)
            binding.layoutContent.updateLayoutParams { height = gameHeight }
        } else {
            val houghtHeight = ScreenUtils.getScreenHeight() * 2 / 3
            binding.layoutContent.updateLayoutParams { height = houghtHeight }
        }

        tabAdapter.selectTab(pos)
        binding.rvTab.smoothScrollToPosition(pos)


        // With a blank or null address, the size and tab still change but the previous page stays
        // loaded and no view event is tracked.
        if (!habitatUrl.isNullOrBlank()) {
            webView?.apply {
                stopLoading()
                clearHistory()
                destroy()
            }

            webView = WebView(context).apply {
                WebView.setWebContentsDebuggingEnabled(
                    (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                )


                settings.apply {
                    javaScriptEnabled = true
                    useWideViewPort = true
                    allowFileAccess = false
                    loadWithOverviewMode = true
                    setSupportZoom(true)
                    builtInZoomControls = true
                    displayZoomControls = false
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    allowFileAccess = false
                    javaScriptCanOpenWindowsAutomatically = true
                    loadsImagesAutomatically = true
                    defaultTextEncodingName = "utf-8"
                    domStorageEnabled = true //启用DOM存储
                    allowFileAccess = false //禁用文件访问
                }

                // Fully transparent, so the dialog's own layout shows behind the page until it
                // paints.
                setBackgroundColor(Color.parseColor("#00000000"))
                webViewClient = BannerWebViewClient(this, this@BannerDetailsDialog)
                webChromeClient = BannerWebChromeClient(this@BannerDetailsDialog)
            }

            binding.flWebContainer.removeAllViews()
            binding.flWebContainer.addView(webView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ))

            // The view event is recorded only once a page load has been started here.
            webView!!.loadUrl(buildAppUrl(1, habitatUrl!!))

            tabAdapter.selectTab(pos)
            val id = data.name ?: ""
            EventTracker2.trackBannerView(from, id)
        }
    }

    override fun onBackPressed() {
        if (isFullScreen) {
            super.onBackPressed()
            return
        }
        val backWebView = webView
        if (backWebView == null) {
            super.onBackPressed()
        } else {
            // The page's breakFull result decides the outcome: a result of exactly "true" means
            // the page handled the press and nothing else happens; any other result goes back in
            // WebView history, or closes the dialog when there is none.
            backWebView.evaluateJavascript("javascript:breakFull()") { value ->
                Logger.d(TAG, "js返回值---$value")
                if (value != "true") {
                    if (backWebView.canGoBack()) {
                        backWebView.goBack()
                    } else {
                        super.onBackPressed()
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Destroys the page's WebView so it stops loading when the dialog closes.
        webView?.apply {
            stopLoading()
            clearHistory()
            destroy()
        }
        super.onDismiss(dialog)
    }

}
