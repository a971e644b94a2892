/*
 * Shows a chat page in a bottom-style dialog using a WebView created fresh in setupContent and
 * placed in flWebContainer. The page address comes from live800ChatUrl in the user's person data.
 * releaseWebView stops and destroys the current instance, empties the container and clears the
 * field. It runs before each new WebView is created and again on dismiss. onStart sets the window
 * height after the dialog is shown.
 */
package com.cytalix.uselib.dialog

import android.content.Context
import android.graphics.Color
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import app.actions.UserSession
import app.chatinput.DialogClickListener
import app.dialog.ContactUsChromeClient
import app.dialog.ContactUsWebViewClient
import app.ui.setDebouncedClickListener
import com.blankj.utilcode.util.ScreenUtils
import com.cytalix.uselib.databinding.DialogContactUsBinding

class ContactUsDialog(context: Context) : BaseBindingDialog<DialogContactUsBinding>(context) {

    override fun isLikeDialog(): Boolean = true

    var webView: WebView? = null

    override fun setupContent() {
        applyBottomStyle()

        viewBinding.ivClose.setDebouncedClickListener(DialogClickListener(this, 1))

        // Releasing first means a repeated setupContent does not leave an earlier instance alive
        // in the container.
        releaseWebView()

        // 每次都新建 WebView
        WebView(context).apply {
            // 基本配置
            settings.apply {
                domStorageEnabled = true
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(true)
                setBuiltInZoomControls(false)
                setDisplayZoomControls(false)
                cacheMode = WebSettings.LOAD_NO_CACHE
                allowFileAccess = true
                javaScriptCanOpenWindowsAutomatically = true
                loadsImagesAutomatically = true
                defaultTextEncodingName = "utf-8"
            }
            // An opaque white background, unlike the transparent one in the other web dialogs.
            setBackgroundColor(Color.WHITE)

            // 设置 Client
            webViewClient = ContactUsWebViewClient(this@ContactUsDialog)
            webChromeClient = ContactUsChromeClient(this@ContactUsDialog)

            // 添加到布局
            binding.flWebContainer.removeAllViews()
            binding.flWebContainer.addView(this@apply, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ))

            webView = this
        }

        // With no person data or no chat URL, orEmpty makes the WebView load an empty address
        // instead of getting null.
        val url = UserSession.getPersonData()?.live800ChatUrl.orEmpty()
        webView?.loadUrl(url)
    }

    fun releaseWebView() {
        webView?.stopLoading()
        webView?.clearHistory()
        webView?.destroy()
        binding.flWebContainer.removeAllViews()
        webView = null
    }

    /**
     * The WebView is released before the dialog is torn down, so the field is null by the time
     * dismissal finishes.
     */
    override fun dismiss() {
        releaseWebView()
        super.dismiss()
    }

    /**
     * Height is set in onStart so it applies to the window as shown: two thirds of ScreenUtils.getScreenHeight(), e.g.
     * 1800 gives 1200.
     */
    override fun onStart() {
        super.onStart()
        window?.let { window ->
            val params = window.attributes
            params.height = ScreenUtils.getScreenHeight() * 2 / 3 // 弹窗高度
            window.attributes = params
        }
    }
}
