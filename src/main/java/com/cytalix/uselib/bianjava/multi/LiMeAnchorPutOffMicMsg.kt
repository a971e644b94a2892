/*
 * Carries a message that takes an anchor off a mic seat; each field keeps its -1 default until a
 * value is set.
 */
package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.TopData

class LiMeAnchorPutOffMicMsg:TopData(){
    var anchorAccountId = -1
    var roomId = -1
    var seatNumber = -1
    override fun toString(): String {
        return "LiMeAnchorPutOffMicMsg(anchorAccountId=$anchorAccountId" +", roomId=$roomId" +", seatNumber=$seatNumber" +")"
    }
}
