/*
 * Wraps the multi-room gift request as a suspend call. It passes every argument by name to
 * PP_NetManager's API and returns that result unchanged.
 */
package app.lime

import com.cytalix.uselib.net.PP_NetManager

internal suspend fun sendMultiGiftJob(
    roomId: Int,
    presentId: Int,
    presentCnt: Int,
    isLittleWorld: Int,
    multiSmall: Int,
    anchorId: Long,
    anchorType: String,
    isSend: Boolean
) = PP_NetManager.getApi().multiSendGift(
    roomId = roomId,
    presentId = presentId,
    presentCnt = presentCnt,
    isLittleWorld = isLittleWorld,
    multiSmall = multiSmall,
    anchorId = anchorId,
    anchorType = anchorType,
    isSend = isSend
)
