/*
 * Drives the game center fragment's progress view from WebView page events. Page start begins
 * progress and page finish completes it, each only while the fragment is visible. Page finish also
 * sets interceptBack whether or not the fragment is visible.
 */
package app.callbacks

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cytalix.uilib.frag.GameCenterFragment

class GameCenterWebViewClient(private val fragment: GameCenterFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.interceptBack = true
        if (fragment.isVisible) {
            fragment.binding.progressView.finishProgress()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (fragment.isVisible) {
            fragment.binding.progressView.startProgress()
        }
    }

    /**
     * Adds nothing to the base WebViewClient handling of SSL errors.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
    }
}
