/*
 * Posts each room-entry request result to the event bus as an EVENT_USER_ENTER_ROOM message.
 */
package com.cytalix.agoralib.frag

import event.bus.CodedMessage
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.base.model.RequestResult
import com.cytalix.uselib.bianjava.PP_EnterPriChaData

class EnterRoomHandler : (RequestResult<PP_EnterPriChaData?>) -> Unit {

    override fun invoke(result: RequestResult<PP_EnterPriChaData?>) {
        if (result.success) {
            EventBusHelper.post(EventMessage("EVENT_USER_ENTER_ROOM", CodedMessage(0, result.data)))
        } else {
            // Failures share the event name with success; only the error code and the null data
            // set them apart from success, which uses code 0.
            EventBusHelper.post(EventMessage("EVENT_USER_ENTER_ROOM", CodedMessage(result.errorCode, null)))
        }
    }
}
