package app.actions

import com.quadaria.lime_lib.frag.LiMeVideoOpFragment

/** "Follow" in the audience dialog: the host is followed (or unfollowed) from the audience list. */
class AudienceFollowAction(private val fragment: LiMeVideoOpFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.followHost("audience_list")
    }
}
