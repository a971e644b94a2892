package player

/** Process-wide state of the one video being played in the lists and pages. */
object VideoPlayState {
    /** Count kept for the current video; a tap on a video's start icon resets it to 0. */
    @JvmStatic
    var counter: Int = 0

    /** List position of the playing item; negative when none. */
    @JvmStatic
    var playingPosition: Int = -1

    /** Width / height of the playing video. */
    @JvmStatic
    var aspectRatio: Float = 0f
}
