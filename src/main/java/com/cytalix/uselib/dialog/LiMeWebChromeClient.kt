/*
 * Forwards each page-load progress value to the dialog's progress view, logging it and updating
 * the view only while the dialog is showing.
 */
package com.cytalix.uselib.dialog

import android.webkit.WebChromeClient
import android.webkit.WebView
import logging.Logger

class LiMeWebChromeClient(private val dialog: LiMeWebDialog) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)

        Logger.log(BaseBindingDialog.TAG, "onProgressChanged     $newProgress")

        if (dialog.isShowing) {
            dialog.viewBinding.progressView.updateProgress(newProgress)
        }
    }
}
