package viewmodel

import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.net.PP_NetManager
import com.cytalix.uselib.net.PP_RequestBodyFactory

/**
 * The caller enters the call room roomId (user/enterv2) once the callee answered; the answer is
 * the room's call data.
 */
suspend fun connectRoom(roomId: Int): RequestRsp<PP_EnterPriChaData> =
    PP_NetManager.getApi().userEnter(body = PP_RequestBodyFactory.buildJsonRequestBody(mapOf("roomId" to roomId)))
