package app.live.ui

import app.lime.LiMeVideoDelegate
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import com.cytalix.uselib.bianjava.FollowChange

/**
 * Coroutine body for handling host follow sync from a [FollowChange] message.
 * Passes the new follow state to the room callbacks when it differs from the video data.
 */
internal fun syncHostFollow(change: FollowChange, fragment: LiMeVideoOpFragment) {
    // Messages about any account other than this room's host are ignored.
    if (change.accountId != fragment.videoData.hostAccountId) return
    // An unchanged state is skipped. videoData itself is not updated here.
    if (change.isFollowed() == fragment.videoData.isHostFollowed()) return

    val followed = change.isFollowed()
    // Either callback may be null and is then skipped.
    LiMeVideoDelegate.secondaryRoomCallback?.setControlsVisible(followed)
    LiMeVideoDelegate.giftCallback?.setControlsVisible(followed)
}
