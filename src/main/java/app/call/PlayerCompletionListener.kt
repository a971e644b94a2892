/*
 * On playback completion, stops the fragment's dingPlayer if it is set, ignoring the player passed
 * to the callback.
 */
package app.call

import android.media.MediaPlayer

import com.cytalix.agoralib.frag.DLFragment

class PlayerCompletionListener(val fragment: DLFragment) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer?) {
        val mPlayer = this.fragment.dingPlayer
        if (mPlayer != null) {
            mPlayer.stop()
        }
    }
}
