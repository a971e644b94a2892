package vm

/** The multi-beam room screen's view model type (multiop.ShowViewModel). */
typealias TopViewModel = app.live.AudienceViewModel
