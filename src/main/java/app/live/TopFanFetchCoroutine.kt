package app.live

import com.cytalix.uselib.net.PP_NetManager

// The first and last API parameters keep their defaults.
suspend fun topFanFetch(pkId: Int, pageNum: Int) =
    PP_NetManager.getApi().videoGetPkTopFan(pkId = pkId, pageNum = pageNum)
