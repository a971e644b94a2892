/*
 * Suspending call that fetches the event label list from the network API.
 */
package app.live

import com.cytalix.uselib.net.PP_NetManager

suspend fun eventLabelList() =
    PP_NetManager.getApi().getEventLabelList()
