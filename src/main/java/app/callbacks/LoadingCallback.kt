package app.callbacks

import android.view.View
import androidx.media3.common.o_2
import app.listeners.Callbacks
import app.loading.LoadingStateListener
import app.player.TrackHolder
import com.cytalix.uilib.databinding.FragmentSpxBinding
import com.cytalix.uilib.frag.SPXFragment

/** Loading-state listener + player listener in one. */
class LoadingCallback(val target: Any) : LoadingStateListener, Callbacks.Callback {
    /**
     * playRequested is set even when playback cannot start yet. Video starts only while the
     * loading view is visible and the fragment is resumed.
     */
    override fun onReady() {
        val self = target as SPXFragment
        self.playRequested = true
        if ((self.requireBinding() as FragmentSpxBinding).loadingView.visibility == View.VISIBLE && self.isResumed) self.startVideo()
    }

    /**
     * target is cast to SPXFragment in onReady and to TrackHolder here, so one instance must be
     * both.
     */
    override fun invoke(listener: Any) {
        (listener as o_2.b_2)
            .I((target as TrackHolder).state)
    }
}
