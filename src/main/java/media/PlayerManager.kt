package media

/** The detail pages' video playback, under the name the profile screen uses. */
typealias PlayerManager = app.player.PlayerHelper
