package com.cytalix.uselib.dialog

import android.annotation.SuppressLint
import android.content.Context
import app.dialog.RechargeWebChromeClient
import app.dialog.RechargeWebViewClient
import com.cytalix.uselib.databinding.DialogRechargeWebBinding

/**
 * Shows a payment page. Its clients close the dialog when the page reaches the success (/p/s) or
 * failure (/p/f) address and move the progress bar while the page loads.
 */
class RechargeWebDialog(context: Context, private val url: String) :
    ViewBindingDialog<DialogRechargeWebBinding>(context) {

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupContent() {
        viewBinding.webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
        }
        viewBinding.webView.webViewClient = RechargeWebViewClient(this)
        viewBinding.webView.webChromeClient = RechargeWebChromeClient(this)
        viewBinding.webView.loadUrl(url)
    }
}
