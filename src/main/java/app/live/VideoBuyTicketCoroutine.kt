package app.live

import com.cytalix.uselib.net.PP_NetManager

// The first and last API parameters keep their defaults.
suspend fun videoBuyTicket(videoId: Int, confirmed: Boolean) =
    PP_NetManager.getApi().videoBuyTicket(videoId = videoId, confirmed = confirmed)
