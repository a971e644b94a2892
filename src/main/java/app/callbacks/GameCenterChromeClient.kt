/*
 * Forwards WebView load progress to the game center fragment's progress view, and drops updates
 * while the fragment is not visible.
 */
package app.callbacks

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.cytalix.uilib.frag.GameCenterFragment

class GameCenterChromeClient(private val fragment: GameCenterFragment) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (fragment.isVisible) {
            fragment.binding.progressView.updateProgress(newProgress)
        }
    }
}
