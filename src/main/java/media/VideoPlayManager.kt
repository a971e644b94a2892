package media

/**
 * Whether a moment video is active (playing or paused in place), as its player callback reports.
 */
class VideoPlayManager private constructor() {

    private var mediaActive = false

    fun setMediaActive(active: Boolean) {
        mediaActive = active
    }

    companion object {
        private val INSTANCE = VideoPlayManager()

        @JvmStatic
        fun getInstance(): VideoPlayManager = INSTANCE
    }
}
