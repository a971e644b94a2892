/*
 * Asks the network API to cancel following the given anchor.
 */
package app.live

import com.cytalix.uselib.net.PP_NetManager

suspend fun cancelFollow(anchor: Int) =
    PP_NetManager.getApi().cancelFollow(anchorId = anchor)
