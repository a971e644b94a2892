package auth

import android.media.MediaPlayer

/** The sign-in screen's background clip plays over and over. */
class VideoPreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.isLooping = true
    }
}
