package app.live

import com.cytalix.uselib.bianjava.VoiceRoomMemberRsp
import event.bus.EventBusHelper
import event.bus.EventMessage

/** Posts the refreshed voice room members on the event bus when present. */
object VoiceRoomMembersRefreshLambda : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Null responses are dropped, so subscribers never receive a null payload.
        val member = arg as VoiceRoomMemberRsp?
        if (member != null) {
            EventBusHelper.post(EventMessage("EVENT_VOICE_ROOM_MEMBERS_REFRESHED", member))
        }
    }
}
