package app.lime.audience

/** The activity banners of a live room show as the other room banners (LiveBannerAdapter2). */
typealias ActivityBannerAdapter = LiveBannerAdapter2
