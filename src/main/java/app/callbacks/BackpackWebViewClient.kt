/*
 * Shows the backpack fragment's progress bar when the WebView starts a page and hides it when the
 * page finishes.
 */
package app.callbacks

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cytalix.uilib.databinding.FragmentBackpackBinding
import com.cytalix.uilib.frag.BackpackFragment

/** The mall/bag page's client: its progress bar shows while a page loads and hides once it has. */
class BackpackWebViewClient(val fragment: BackpackFragment) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // If the fragment holds no binding when the callback fires, the bar is left alone and
        // nothing else happens.
        if (fragment.hasBinding()) {
            (fragment.requireBinding() as FragmentBackpackBinding).progress.visibility = android.view.View.VISIBLE
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The same check guards hiding.
        if (fragment.hasBinding()) {
            (fragment.requireBinding() as FragmentBackpackBinding).progress.visibility = android.view.View.GONE
        }
    }
}
