/*
 * Asks the network API to cancel following a user, sending the id as anchorId.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

suspend fun cancelFollow(userId: Int) =
    PP_NetManager.getApi().cancelFollow(anchorId = userId)
