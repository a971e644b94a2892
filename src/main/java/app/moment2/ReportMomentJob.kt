package app.moment2

import com.cytalix.uselib.net.PP_NetManager

/** 举报动态。 */
suspend fun reportMoment(momentId: Int) =
    PP_NetManager.getApi().reportMoment(momentsId = momentId)
