/*
 * When joining a channel succeeds, calls onHangUp on RtmManager2's callback and then requests the
 * attributes of RtmManager2.channelName for ChannelAttributesCallback, all on the main dispatcher.
 * A failure is logged and RtmManager2.retryJoinChannel is called.
 */
package app.rtm

import logging.Logger
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JoinChannelCallback() : ResultCallback<Void> {

    override fun onSuccess(value: Void?) {
        val coroutineScope = RtmManager2.scope
        // When scope is null, a successful join triggers nothing.
        if (coroutineScope != null) {
            coroutineScope.launch(Dispatchers.Main) {
                RtmManager2.callback?.onHangUp()
                RtmManager2.client?.getChannelAttributes(
                    RtmManager2.channelName,
                    ChannelAttributesCallback()
                )
            }
        }
    }

    override fun onFailure(info: ErrorInfo?) {
        Logger.logWithTag("RtmManager", "Rtm join channel onFailure!!!   info=$info")
        RtmManager2.retryJoinChannel()
    }
}
