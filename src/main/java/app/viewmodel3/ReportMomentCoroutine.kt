/*
 * Reports the moment with the given id to the server.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

suspend fun reportMomentCoroutine(momentId: Int) = PP_NetManager.getApi().reportMoment(momentsId = momentId)
