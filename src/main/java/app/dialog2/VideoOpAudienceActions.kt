package app.dialog2

import com.quadaria.lime_lib.dialog.LiveSpinDialog
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import listener.AnchorActionListener

/** An avatar tapped in the room's audience row: that member's card opens. */
class AudienceClickListener(private val fragment: LiMeVideoOpFragment, private val kind: Int) : AnchorActionListener {
    override fun onItemClick(position: Int) {
        val member = fragment.videoData.videoChatRoomMembers?.getOrNull(position) ?: return
        fragment.showUserCard(fragment.videoData.roomId, member.roleType, member.accountId)
    }
}

/** Stops the spin dialog's wheel on the index the server chose. */
class SpinStopRunnable(private val dialog: LiveSpinDialog, private val selectIndex: Int) : Runnable {
    override fun run() {
        dialog.stopAt(selectIndex)
    }
}
