package app.live

import app.actions.UserSession
import com.cytalix.uselib.bianjava.EventLabel
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope

/** Sends a chat text (barrage) of the single-host room to the server; the last argument is unused. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SendBarrageCoroutine(content: String, roomId: Int, unused: Any?): suspend CoroutineScope.() -> RequestRsp<String> = {
    PP_NetManager.getApi().sendVideoTextMsg(roomId = roomId, content = content)
}

/** The user's event labels (medals) arrived: kept in the session and handed to the chat's medal dialog. */
class EventLabelListCallback(
    private val viewModel: AudienceViewModel,
    private val kind: Int
) : (List<EventLabel>?) -> Unit {
    override fun invoke(labels: List<EventLabel>?) {
        UserSession.eventLabels = labels
        viewModel.different.setValue(labels ?: emptyList())
    }
}
