/*
 * Shows the contact dialog's progress bar and resets it to 0 when a page starts loading, then
 * hides it when the page finishes. ContactUsChromeClient fills in the value in between.
 */
package app.dialog

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cytalix.uselib.dialog.ContactUsDialog

class ContactUsWebViewClient(
    private val dialog: ContactUsDialog
) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        dialog.viewBinding.progress.visibility = View.VISIBLE
        dialog.viewBinding.progress.progress = 0
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        dialog.viewBinding.progress.visibility = View.GONE
    }
}
