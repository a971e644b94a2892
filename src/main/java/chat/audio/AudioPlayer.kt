package chat.audio

import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.text.TextUtils

class AudioPlayer : MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener {
    private val TAG = "AVIM_MediaPlayUtils"
    val player: MediaPlayer = MediaPlayer()
    var playingId: String? = null
    var callback: PlaybackCallback? = null
    private var animation: AnimationDrawable? = null

    interface PlaybackCallback {
        fun onPlaybackEnd()
    }
    init {
        player.setOnPreparedListener(this)
        player.setOnCompletionListener(this)
        player.setOnErrorListener(this)
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null id matches when nothing is playing.
     */
    fun isPlaying(audioId: String?): Boolean {
        return TextUtils.equals(playingId, audioId)
    }

    fun resetAnimation() {
        if (animation != null) {
            animation!!.stop()
            animation!!.selectDrawable(0)
            animation = null
        }
    }

    fun setAnimation(src: AnimationDrawable?) {
        if (animation != null) {
            animation!!.stop()
            animation!!.selectDrawable(0)
        }
        animation = src
        if (animation != null) animation!!.start()
    }

    /**
     * Playback starts only if playingId is still set once preparing finishes, so clearing it first
     * keeps the clip from starting.
     */
    override fun onPrepared(mp: MediaPlayer) {
        if (playingId != null) {
            mp.start()
            if (animation != null) animation!!.start()
        }
    }

    override fun onCompletion(mp: MediaPlayer) {
        playingId = null
        resetAnimation()
        if (callback != null) callback!!.onPlaybackEnd()
    }

    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        // Returning false makes MediaPlayer call onCompletion after an error, which clears state
        // and ends the animation.
        return false
    }
}
