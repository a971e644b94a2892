package app.callbacks

import android.view.View
import app.loading.LoadingStateListener
import com.cytalix.uilib.databinding.FragmentSpxBinding
import com.cytalix.uilib.frag.SPXFragment

// Its other interface was media3's player listener event (run only inside that library); only the
// loading-state listener is the project's.
class LoadingCallback(val target: Any) : LoadingStateListener {
    /**
     * playRequested is set even when playback cannot start yet. Video starts only while the
     * loading view is visible and the fragment is resumed.
     */
    override fun onReady() {
        val self = target as SPXFragment
        self.playRequested = true
        if ((self.requireBinding() as FragmentSpxBinding).loadingView.visibility == View.VISIBLE && self.isResumed) self.startVideo()
    }
}
