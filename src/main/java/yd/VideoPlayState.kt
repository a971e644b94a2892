package yd

/** The state of the one video being played, under the package the media pages import. */
typealias VideoPlayState = player.VideoPlayState
