/*
 * Fetches call room details by room id; exceptions reach the caller.
 */
package app.viewmodel.call

import com.cytalix.uselib.net.PP_NetManager

suspend fun callRoomInfo(roomId: Int) = PP_NetManager.getApi().getCallRoomInfo(roomId = roomId)
