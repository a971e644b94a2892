/*
 * Applies a muted-members push to the RTM state only when its agoraRoomId matches the room id in
 * the primary room callback's video data.
 */
package app.lime

import app.rtm.RtmManager2
import com.cytalix.uselib.bianjava.video.MuteMemberRsp

internal object MuteMemberHandler : (MuteMemberRsp) -> Unit {
    override fun invoke(p1: MuteMemberRsp) {
        val roomId = p1.agoraRoomId
        val s1 = LiMeVideoDelegate.primaryRoomCallback
        val s2 = s1?.getVideoData()?.agoraRoomId
        if (roomId == s2) {
            RtmManager2.updateMutedMembers(p1.accountIds)
        }
    }
}
