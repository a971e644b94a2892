package playback

/**
 * Playback mode of the moment video last touched: 0 stopped, 4 paused (also set on leaving full
 * screen).
 */
object PlaybackState {
    @JvmField
    var mode = 0
}
