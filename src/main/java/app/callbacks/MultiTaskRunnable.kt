package app.callbacks

import android.view.View
import android.widget.PopupWindow
import com.cytalix.uilib.frag.WebFragment

/** Work posted to a view's queue; kind decides what first and second are. */
class MultiTaskRunnable(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            // The web page loads its (already built) URL.
            0 -> (first as WebFragment).binding.webView.loadUrl(second as String)
            // The translate popup shows below the tapped message view.
            3 -> (first as PopupWindow).showAsDropDown(second as View)
        }
    }
}
