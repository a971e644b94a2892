/*
 * Pairs a user and an anchor in a room, giving each an id, a name and an avatar.
 */
package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.TopData

class LiMeMultiPerfectMatchData : TopData() {
    var roomId = 0
    var userId = 0
    var userName: String? = null
    var userAvatar: String? = null
    var anchorId = 0
    var anchorName: String? = null
    var anchorAvatar: String? = null
}
