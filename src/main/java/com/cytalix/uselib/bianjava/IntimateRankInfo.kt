package com.cytalix.uselib.bianjava

class IntimateRankInfo : TopData() {
    var rank = 0
    var anchorAvatar: String? = null
    var anchorName: String? = null
    var userAvatar: String? = null
    var userName: String? = null

    /** 1 hides the user. */
    var userHideStatus = 0
    var intimateValue = 0

    /** The two people of the pair: the anchor's and the user's ids and ages, the anchor's likes. */
    var anchorId = 0
    var anchorAge = 0
    var anchorCommentUp = 0
    var userId = 0
    var userAge = 0
    var isSvip = false
}
