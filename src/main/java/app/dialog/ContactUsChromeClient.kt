/*
 * Mirrors the WebView's load progress, from 0 to 100, onto the contact dialog's progress bar while
 * a page loads.
 */
package app.dialog

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.cytalix.uselib.dialog.ContactUsDialog

/* ------------------------- WebChromeClient ------------------------- */

class ContactUsChromeClient(
    private val dialog: ContactUsDialog
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        dialog.viewBinding.progress.progress = newProgress
    }
}
