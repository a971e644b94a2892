/*
 * Marks the fragment's video as ready and starts playback only if the fragment is resumed and its
 * loading view is still visible. Otherwise only the flag is set.
 */
package app.callbacks

import android.view.View

import com.cytalix.uilib.databinding.FragmentSpx2Binding
import com.cytalix.uilib.frag.SPX2Fragment

import app.loading.LoadingStateListener

class SpxReadyCallback(private val fragment: SPX2Fragment, private val binding : FragmentSpx2Binding) : LoadingStateListener {
    override fun onReady() {
        fragment.videoReady = true
        if (fragment.isResumed && binding.loadingView.visibility == View.VISIBLE) {
            fragment.startPlayback()
        }
    }
}
