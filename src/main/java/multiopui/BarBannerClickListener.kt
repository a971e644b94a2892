package multiopui

/** The multi-beam room's bar banner page tracking: app.live.ui.BarBannerPageListener. */
typealias BarBannerClickListener = app.live.ui.BarBannerPageListener
