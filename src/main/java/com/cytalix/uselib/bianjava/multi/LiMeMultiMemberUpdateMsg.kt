/*
 * Carries a room's member count, user avatars and host follower count, along with three member
 * lists: all members, users and anchors.
 */
package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.TopData
import com.cytalix.uselib.bianjava.video.LiMeMember

class LiMeMultiMemberUpdateMsg : TopData() {
    var roomId = 0
    var memberCount = 0
    var userAvatars: List<String>? = null
    var hostFollowers = 0
    var members: List<LiMeMember>? = null
    var userMembers: List<LiMeMember>? = null
    var anchorMembers: List<LiMeMember>? = null
}
