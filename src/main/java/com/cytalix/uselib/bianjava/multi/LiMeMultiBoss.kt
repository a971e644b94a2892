/*
 * Models the boss seat in a multi-anchor room, with the same empty and on-mic checks as
 * LiMeMultiAnchor: a bossAccountId of 0 means no boss, and replaceData overwrites every field from
 * another instance.
 */
package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.TopData

class LiMeMultiBoss():TopData(){
    var bossAccountId = 0
    var bossDisplayAccountId:String? = null
    var avatar:String? = null
    var name:String? = null
    var memberStatus = 0
    fun hasBoss():Boolean{
        return bossAccountId!=0
    }
    // Member statuses 3, 5 and 6 count as being on the mic
    fun onMic():Boolean{
        return (memberStatus== 3 || memberStatus== 5 || memberStatus== 6)
    }
    fun replaceData(boss: LiMeMultiBoss){
        bossAccountId = boss.bossAccountId
        bossDisplayAccountId = boss.bossDisplayAccountId
        avatar = boss.avatar
        name = boss.name
        memberStatus = boss.memberStatus
    }
    /**
     * Sets only the account id; the other fields keep their defaults.
     */
    constructor(bossAccountId:Int):this(){
        this.bossAccountId = bossAccountId
    }
    /** name and avatar in the getter form the seat cards call. */
    @JvmName("getNameValue")
    fun getName(): String? = name

    /**
     * JvmName avoids a JVM signature clash with the property getters Kotlin already names getName
     * and getAvatar; Java sees these methods as getNameValue and getAvatarValue.
     */
    @JvmName("getAvatarValue")
    fun getAvatar(): String? = avatar

    override fun toString(): String {
        return "LiMeMultiBoss(bossAccountId=$bossAccountId" +
                ", bossDisplayAccountId=$bossDisplayAccountId" +
                ", avatar=$avatar" +
                ", name=$name" +
                ", memberStatus=$memberStatus" +
                ")"
    }

}
