package multiop

/**
 * View model of the multi-beam room screen: the audience view model, whose live data carry the
 * anchor and user cards, the report result and the banners.
 */
typealias ShowViewModel = app.live.AudienceViewModel
