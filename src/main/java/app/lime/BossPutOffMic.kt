package app.lime

import com.cytalix.uselib.net.PP_NetManager

/**
 * Sends uid as the API's roomId; the API result is returned as is.
 */
private suspend fun bossPutOffMic(uid: Int) =
    PP_NetManager.getApi().bossPutOffMic(roomId = uid)
