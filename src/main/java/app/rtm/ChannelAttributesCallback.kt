/*
 * Handles the result of a channel-attributes request. On success it stores the list on RtmManager2
 * and applies each entry on the main dispatcher of RtmManager2.scope. A key equal to the current
 * account id sets RtmManager2.muted from getMessage on its value. "muteOpAudio" and "muteOpVideo"
 * pass whether their value is exactly "true" to the matching callback method. A failure is only
 * logged.
 */
package app.rtm

import app.actions.UserSession
import logging.Logger
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannelAttribute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChannelAttributesCallback : ResultCallback<List<RtmChannelAttribute>> {

    override fun onSuccess(attributes: List<RtmChannelAttribute>?) {
        Logger.log("获取聊天室属性 onSuccess$attributes")
        RtmManager2.channelAttributes = attributes
        val coroutineScope = RtmManager2.scope
        // With no scope the list is still stored, but none of its entries are applied.
        if (coroutineScope != null) {
            coroutineScope.launch(Dispatchers.Main) {
                if (attributes != null) {
                    for (attribute in attributes) {
                        // The account id is compared in its toString form.
                        if (attribute.key == UserSession.accountId().toString()) {
                            RtmManager2.muted = RtmManager2.getMessage(attribute.value)
                        } else if (attribute.key == "muteOpAudio") {
                            Logger.log("获取pk中静音对方的值     value=" + attribute.value)
                            // Any value other than the exact string "true", including "TRUE" or
                            // null, counts as false.
                            if (attribute.value == "true") {
                                RtmManager2.callback?.onAudioEnabledChanged(true)
                            } else {
                                RtmManager2.callback?.onAudioEnabledChanged(false)
                            }
                        } else if (attribute.key == "muteOpVideo") {
                            RtmManager2.callback?.onRemoteStateChanged(attribute.value == "true")
                        }
                    }
                }
            }
        }
    }

    override fun onFailure(info: ErrorInfo?) {
        Logger.log("获取聊天室属性 onFailure$info")
    }
}
