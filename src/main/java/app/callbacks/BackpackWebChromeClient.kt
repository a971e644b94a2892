/*
 * Forwards WebView load progress to the progress bar in a BackpackFragment's binding, and skips
 * the update while the fragment has no binding.
 */
package app.callbacks

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.cytalix.uilib.databinding.FragmentBackpackBinding
import com.cytalix.uilib.frag.BackpackFragment

class BackpackWebChromeClient(val fragment: BackpackFragment) :
    WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // 只有在绑定视图存在时才更新进度条
        if (fragment.hasBinding()) {
            (fragment.requireBinding() as FragmentBackpackBinding).progress.setProgress(newProgress)
        }
    }

}
