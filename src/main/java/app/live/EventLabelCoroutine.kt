/*
 * Suspend block that sends the event label's title to the setEventLabel API and returns its
 * response; a null label or null title sends an empty string instead.
 */
package app.live

import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.bianjava.EventLabel
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope

internal class EventLabelCoroutine(
    private val eventLabel: EventLabel?
) : suspend (CoroutineScope) -> RequestRsp<EventLabel> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<EventLabel> =
        PP_NetManager.getApi().setEventLabel(
            title = eventLabel?.title ?: ""
        )
}
