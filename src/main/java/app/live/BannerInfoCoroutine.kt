package app.live

import com.cytalix.uselib.net.PP_NetManager

// The first and last API parameters keep their defaults.
suspend fun bannerInfo(req: Int) =
    PP_NetManager.getApi().getLiveBannerInfo(type = 2, position = req)
