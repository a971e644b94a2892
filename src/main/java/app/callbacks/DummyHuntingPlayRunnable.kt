/*
 * Runnable that, each time it runs, starts playback on the video view in the
 * DummyHuntingFragment's binding.
 */
package app.callbacks

import com.cytalix.uilib.databinding.FragmentDummyHuntingBinding
import com.cytalix.uilib.frag.DummyHuntingFragment

class DummyHuntingPlayRunnable(val fragment: DummyHuntingFragment) : Runnable {
    override fun run() {
        (fragment.binding as FragmentDummyHuntingBinding).videoView.startPlayLogic()
    }
}
