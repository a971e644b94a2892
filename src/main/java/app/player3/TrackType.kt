/*
 * Tags each track kind with an integer code held in exoPlayerTrackType.
 */
package app.player3

enum class TrackType(val exoPlayerTrackType: Int) {
    AUDIO(1),
    VIDEO(2),
    CLOSED_CAPTION(3),
    METADATA(5),
    IMAGE(4),
    CAMERA_MOTION(6),
}
