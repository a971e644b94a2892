/*
 * Dispatches a list item action to one of two owners, chosen by type. Type 0 treats owner as
 * LiMeAudienceDialog and opens the member. Any other type treats owner as LiMeVideoOpFragment and
 * shows its timer.
 */
package app.dialog2

import com.quadaria.lime_lib.dialog.LiMeAudienceDialog
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import com.cytalix.uselib.bianjava.video.LiMeMember
import la.AnchorActionListener

class ItemClickListener(private val owner: Any, private val type: Int) : AnchorActionListener {
    override fun onAction(position: Int) {
        when(type) {
            0 -> {
                // owner must match type, or this cast throws ClassCastException.
                owner as LiMeAudienceDialog
                val member = owner.adapter?.getItem(position) as LiMeMember?
                member?.let { owner.onMemberClick(it) }
            }
            else -> {
                owner as LiMeVideoOpFragment
                val audience = owner.audienceAdapter?.getItem(position) as LiMeMember?
                audience?.let {owner.showTimer(owner.videoData.roomId, it.roleType, it.accountId)}
            }
        }

    }
}
