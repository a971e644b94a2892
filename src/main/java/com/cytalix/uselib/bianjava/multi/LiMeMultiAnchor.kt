/*
 * Models one seat in a multi-anchor room: who sits there, their mood, remaining mic time and
 * member status. A seat is empty while anchorAccountId is 0, and onMic reads memberStatus.
 * Instances are built from a seat number, from a seat and an account, from a LiMeMultiHost, or by
 * copying, and replaceData overwrites a seat in place from another.
 */
package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.TopData

class LiMeMultiAnchor():TopData(){
    var anchorId = 0
    var anchorMood:String? = null
    var leftOnMicTime = 0
    var seatNumber = -1
    var privateChatFlag = 1
    var anchorAccountId = 0
    var isHost = false
    var anchorDisplayAccountId:String? = null
    var avatar:String? = null
    var name:String? = null
    var memberStatus = 0
    /**
     * An account id of 0, the default, means no anchor holds the seat; the one-argument
     * constructor yields such an empty seat.
     */
    fun hasAnchor():Boolean{
        return anchorAccountId!=0
    }
    // Member statuses 3, 5 and 6 count as being on the mic
    fun onMic():Boolean{
        return (memberStatus== 3 || memberStatus== 5 || memberStatus== 6)
    }
    /**
     * Copies every field except anchorId and isHost, so a seat updated from another keeps its own
     * host flag and its own anchorId.
     */
    fun replaceData(anchor:LiMeMultiAnchor){
        anchorAccountId = anchor.anchorAccountId
        anchorDisplayAccountId = anchor.anchorDisplayAccountId
        avatar = anchor.avatar
        seatNumber = anchor.seatNumber
        name = anchor.name
        leftOnMicTime = anchor.leftOnMicTime
        memberStatus = anchor.memberStatus
        anchorMood = anchor.anchorMood
        privateChatFlag = anchor.privateChatFlag
    }
    constructor(seatNumber:Int):this(){
        this.seatNumber = seatNumber
    }
    constructor(seatNumber:Int,anchorAccountId:Int):this(){
        this.seatNumber = seatNumber
        this.anchorAccountId = anchorAccountId
    }
    /**
     * Builds the host's entry: isHost is set, and seatNumber stays at -1 because no seat is copied
     * from the host.
     */
    constructor(anchor:LiMeMultiHost):this(){
        isHost = true
        anchorAccountId = anchor.anchorAccountId
        anchorDisplayAccountId = anchor.anchorDisplayAccountId
        avatar = anchor.avatar
        name = anchor.name
        memberStatus = anchor.memberStatus
    }
    companion object{
        /**
         * Unlike replaceData, this also carries isHost over; anchorId is not copied and stays 0 in
         * the new object.
         */
        fun copy(anchor:LiMeMultiAnchor):LiMeMultiAnchor{
            val newAnchor = LiMeMultiAnchor()
            newAnchor.anchorAccountId = anchor.anchorAccountId
            newAnchor.anchorDisplayAccountId = anchor.anchorDisplayAccountId
            newAnchor.avatar = anchor.avatar
            newAnchor.seatNumber = anchor.seatNumber
            newAnchor.name = anchor.name
            newAnchor.leftOnMicTime = anchor.leftOnMicTime
            newAnchor.memberStatus = anchor.memberStatus
            newAnchor.anchorMood = anchor.anchorMood
            newAnchor.isHost = anchor.isHost
            newAnchor.privateChatFlag  = anchor.privateChatFlag
            return newAnchor
        }
    }

    /**
     * anchorId, isHost and privateChatFlag are left out of the text.
     */
    override fun toString(): String {
        return "LiMeMultiAnchor(anchorAccountId=$anchorAccountId" +
                ", anchorDisplayAccountId=$anchorDisplayAccountId" +
                ", avatar=$avatar" +
                ", seatNumber=$seatNumber" +
                ", name=$name" +
                ", leftOnMicTime=$leftOnMicTime" +
                ", memberStatus=$memberStatus" +
                ", anchorMood=$anchorMood" +
                ")"
    }

}
