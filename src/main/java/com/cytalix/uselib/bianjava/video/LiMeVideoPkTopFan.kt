package com.cytalix.uselib.bianjava.video

import com.cytalix.uselib.bianjava.TopData

class LiMeVideoPkTopFan : TopData() {
    /** One fan on a PK team's contribution list. */
    var accountId: Int = 0
    var avatar: String? = null
    var userName: String? = null
    /** The coins the fan has given to the team in this PK. */
    var points: Long = 0
    var isVip: Boolean = false
    var isSVip: Boolean = false
}
