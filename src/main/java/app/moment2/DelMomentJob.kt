package app.moment2

import com.cytalix.uselib.net.PP_NetManager

/** 删除动态。 */
suspend fun delMoment(momentId: Int) =
    PP_NetManager.getApi().delMoment(momentsId = momentId)
