/*
 * Shows a cancelable bottom-styled dialog whose WebView loads the given url, closing on a tap of
 * the yes view or a touch outside.
 */
package com.cytalix.uilib.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.cytalix.uilib.databinding.DialogTBinding
import com.cytalix.uselib.dialog.ViewBindingDialog

class llDialog(
    context: Context,
    private val url:String,
) : ViewBindingDialog<DialogTBinding>(context) {

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun setupContent() {
        val viewBottom = viewBinding.viewBottom
        contentView = viewBottom
        applyBottomStyle()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        viewBinding.dialogWb.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val settings = viewBinding.dialogWb.settings
        settings.javaScriptEnabled = true
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy even when it has expired, so a page already
        // cached is shown without fetching a newer version.
        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        settings.allowFileAccess = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = "utf-8"
        // Setting a plain WebViewClient keeps links tapped in the page loading inside this WebView
        // rather than being handed to another app.
        viewBinding.dialogWb.webViewClient = WebViewClient()
        viewBinding.dialogWb.webChromeClient = WebChromeClient()
        viewBinding.dialogWb.loadUrl(url)
        viewBinding.yes.setOnClickListener {
            dismiss()
        }
    }
}
