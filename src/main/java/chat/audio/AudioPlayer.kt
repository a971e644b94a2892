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

    /** The chat message whose voice is playing, or null. */
    var playingItem: Any? = null

    /** The player, under the name the chat page uses. */
    val mediaPlayer: MediaPlayer
        get() = player

    /** Forgets what is playing and stops its animation; the player itself is left as it is. */
    fun resetState() {
        playingId = null
        resetAnimation()
    }

    /** Plays the voice at path (a file or URL) as audioId, stopping what played before. */
    fun play(audioId: String?, path: String) {
        try {
            player.reset()
            playingId = audioId
            player.setDataSource(path)
            player.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            resetState()
        }
    }
}
