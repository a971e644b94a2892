/*
 * Sends a like or an unlike request for one moment, chosen by the like flag, and returns that
 * request's response unchanged.
 */
package app.viewmodel3

import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.net.PP_NetManager

suspend fun likeMoment(like: Boolean, momentId: Int): RequestRsp<*> {
    return if (like) {
        PP_NetManager.getApi().likeMoment(momentsId = momentId)
    } else {
        PP_NetManager.getApi().unLikeMoment(momentsId = momentId)
    }
}
