package com.cytalix.agoralib.frag

import event.bus.CodedMessage
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.base.model.RequestResult

class EnterRoomHandler : (RequestResult<String>) -> Unit {

    /**
     * Both outcomes post the same event name. Success carries code 0 with data; failure carries
     * errorCode with null data, so subscribers must check the code.
     */
    override fun invoke(result: RequestResult<String>) {
        if (result.success) {
            EventBusHelper.post(EventMessage("EVENT_USER_ENTER_ROOM", CodedMessage(0, result.data)))
        } else {
            EventBusHelper.post(EventMessage("EVENT_USER_ENTER_ROOM", CodedMessage(result.errorCode, null)))
        }
    }
}
