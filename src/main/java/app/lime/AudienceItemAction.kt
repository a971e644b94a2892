package app.lime

import com.cytalix.uselib.bianjava.video.LiMeMember
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment

/** A member tapped in the audience dialog: the member's card opens. */
class AudienceItemAction(private val fragment: LiMeVideoOpFragment, private val kind: Int) : (LiMeMember) -> Unit {
    override fun invoke(member: LiMeMember) {
        fragment.showUserCard(fragment.videoData.roomId, member.roleType, member.accountId)
    }
}
