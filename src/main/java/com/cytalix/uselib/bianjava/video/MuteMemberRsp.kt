package com.cytalix.uselib.bianjava.video

import com.cytalix.uselib.bianjava.TopData

class MuteMemberRsp : TopData() {
    /** The RTM channel (agoraRoomId) the list belongs to. */
    var agoraRoomId: String? = null

    /** The muted members' account ids. */
    var accountIds: List<Int>? = null
}
