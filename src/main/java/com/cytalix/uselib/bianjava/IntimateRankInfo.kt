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
}
