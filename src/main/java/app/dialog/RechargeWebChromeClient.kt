/*
 * Copies load progress into the recharge dialog's bar, but only once contentInflated is true, so
 * viewBinding is never touched earlier.
 */
package app.dialog

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.cytalix.uselib.dialog.RechargeWebDialog

class RechargeWebChromeClient(
    private val dialog: RechargeWebDialog
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (dialog.contentInflated) {
            dialog.viewBinding.progress.progress = newProgress
        }
    }
}
