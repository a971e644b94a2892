package app.live

import com.cytalix.uselib.net.PP_NetManager

// The first and last API parameters keep their defaults.
suspend fun voiceRoomMembers(roomId: Int) =
    PP_NetManager.getApi().getVoiceRoomMembers(agoraRoomId = roomId)
