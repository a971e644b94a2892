/*
 * Drives the recharge dialog's progress bar and closes the dialog once navigation hits a result
 * URL. A URL containing "/p/s" shows a success toast and "/p/f" a failure toast, and both dismiss
 * the dialog.
 */
package app.dialog

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.download.ToastUtil
import com.cytalix.uselib.dialog.RechargeWebDialog

/* ------------------------- WebViewClient ------------------------- */

class RechargeWebViewClient(
    private val dialog: RechargeWebDialog
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView?, request: WebResourceRequest?
    ): Boolean {
        // Returning true keeps the WebView from loading the result page, because the dialog is
        // closing anyway.
        if (request?.url?.toString()?.contains("/p/s") == true) {
            ToastUtil.show("Purchase success")
            dialog.dismiss()
            return true
        }
        if (request?.url?.toString()?.contains("/p/f") == true) {
            ToastUtil.show("Purchase failed")
            dialog.dismiss()
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }


    /**
     * The result URLs are checked again here for pages that load without passing through
     * shouldOverrideUrlLoading, such as a direct loadUrl.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        if (dialog.contentInflated) {
            dialog.viewBinding.progress.progress = 100
            dialog.viewBinding.progress.visibility = View.GONE
        }
        if (url?.contains("/p/s") == true) {
            ToastUtil.show("Purchase success")
            dialog.dismiss()
        } else if (url?.contains("/p/f") == true) {
            ToastUtil.show("Purchase failed")
            dialog.dismiss()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // The guard keeps the bar untouched until the dialog's content is inflated.
        if (dialog.contentInflated) {
            dialog.viewBinding.progress.visibility = View.VISIBLE
            dialog.viewBinding.progress.progress = 0
        }
    }
}
