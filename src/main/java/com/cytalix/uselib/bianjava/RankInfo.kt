/*
 * Holds one ranking row: an account's rank, points, profile details and level, with its SVIP and
 * follow flags.
 */
package com.cytalix.uselib.bianjava

class RankInfo : TopData() {
    var accountId = 0
    var rank = 0
    var avatar: String? = null
    var avatarFrameStaticUrl: String? = null
    var name: String? = null
    var mood: String? = null
    var point: Long = 0
    var level = 0
    var age = 0
    var isSVip = false
    var isFollowed = false
}
