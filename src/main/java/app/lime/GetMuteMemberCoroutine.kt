/*
 * Suspends on the network API to fetch muted members of the given room id.
 */
package app.lime

import com.cytalix.uselib.net.PP_NetManager

suspend fun getMuteMember(roomId: String): Any? = PP_NetManager.getApi().getMeteMember(agoraRoomId = roomId)
