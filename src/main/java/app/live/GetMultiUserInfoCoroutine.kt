/*
 * Requests user info by account id and position through the network API.
 */
package app.live

import com.cytalix.uselib.net.PP_NetManager

suspend fun getMultiUserInfo(accountId: Int, pos: Int) =
    PP_NetManager.getApi().multiGetUserInfo(accountId = accountId, pos = pos)
