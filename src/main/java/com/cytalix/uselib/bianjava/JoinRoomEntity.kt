package com.cytalix.uselib.bianjava

/** Payload of "EVENT_REFRESH_LIME_LIST_AND_JOIN_ROOM": the room to open. */
data class JoinRoomEntity(val roomType: Int, val roomId: Int) : TopData()
