package com.cytalix.uselib.bianjava

class VoiceRoomMemberRsp : TopData() {
    /** The room's users and its anchors. */
    var userMembers: List<com.cytalix.uselib.bianjava.video.LiMeMember>? = null
    var anchorMembers: List<com.cytalix.uselib.bianjava.video.LiMeMember>? = null
}
