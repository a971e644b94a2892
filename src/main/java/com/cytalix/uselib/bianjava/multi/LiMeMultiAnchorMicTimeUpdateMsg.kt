/*
 * Carries an update of an anchor's remaining mic time on a seat in a room, matching
 * LiMeMultiAnchor's leftOnMicTime by name.
 */
package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.TopData

class LiMeMultiAnchorMicTimeUpdateMsg:TopData(){
    var anchorAccountId = 0
    var roomId = 0
    var seatNumber = 0
    var leftOnMicTime = 0
    override fun toString(): String {
        return "LiMeMultiAnchorMicTimeUpdateMsg(anchorAccountId=$anchorAccountId" +
                ", roomId=$roomId" +
                ", seatNumber=$seatNumber" +
                ", leftOnMicTime=$leftOnMicTime" +
                ")"
    }
}
