package overlay

/** An overlay the room screen can close (the scroll tip). */
typealias HideableView = app.overlay2.Hideable
