package app.banner

import com.cytalix.uselib.bianjava.LiveBannerInfoList

/** A room's banners as the op screen observes them; fromCache marks a cached answer. */
class BannerResult(val fromCache: Boolean, val info: LiveBannerInfoList?)
