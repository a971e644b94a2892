/*
 * Holds one PK participant's room and host fields, filled by their property names, with toString
 * printing every declared property.
 */
package com.cytalix.uselib.bianjava.video

import com.cytalix.uselib.bianjava.TopData

class LiMeVideoPKPlayer: TopData() {

    var roomId: Int = 0
    var roomCover: String? = null
    var agoraRoomId: String? = null
    var hostAccountId: Int = 0
    var hostName: String? = null
    var hostAvatar: String? = null
    var roomStatus: Int = 0
    /**
     * Defaults to 0 when the source omits this value.
     */
    var wins: Int = 0

    override fun toString(): String {
        return "LiMeVideoPKPlayer(roomId=$roomId, roomCover=$roomCover, agoraRoomId=$agoraRoomId, " +
                "hostAccountId=$hostAccountId, hostName=$hostName, hostAvatar=$hostAvatar, " +
                "roomStatus=$roomStatus, wins=$wins)"
    }

}
