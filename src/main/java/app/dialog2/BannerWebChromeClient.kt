/*
 * Forwards a WebView's loading progress to the banner details dialog, logging each update.
 */
package app.dialog2

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.quadaria.lime_lib.dialog.BannerDetailsDialog
import com.cytalix.uselib.dialog.ViewBindingDialog
import logging.Logger

class BannerWebChromeClient(val dialog: BannerDetailsDialog) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // reading TAG fails early while it is not initialised
        ViewBindingDialog.TAG
        Logger.log("onProgressChanged     " +newProgress)
        if (dialog.isShowing) {
            // Progress is applied only while the dialog is showing, so updates arriving after
            // dismissal leave its views alone.
            dialog.viewBinding.progressView.updateProgress(newProgress)
        }
    }
}
