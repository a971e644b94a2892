/*
 * Sends the leave-hunt request to the server with no arguments.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

suspend fun leaveHuntCoroutine() = PP_NetManager.getApi().leaveHunt()
