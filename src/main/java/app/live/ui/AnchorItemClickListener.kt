/*
 * Turns a click on a followed-anchor list row into room data and opens that room. The row's
 * adapter item is read as LiMeMultiPlayerFollowingAnchor. Its isMulti flag picks between a
 * voice-room LiMeMultiData and a video-room LiMeVideoData. The result goes to
 * LiMeDelegate.openLiMe with the source set to "avata".
 */
package app.live.ui

import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.frag.LiMeListFragment
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import com.cytalix.uselib.bianjava.LiMeMultiPlayerFollowingAnchor
import com.cytalix.uselib.bianjava.multi.LiMeMultiData
import com.cytalix.uselib.bianjava.multi.LiMeMultiHost
import com.cytalix.uselib.bianjava.video.LiMeVideoData
import listener.AnchorActionListener
import common.AccountManager

/**
 * Anchor item click listener.
 * Handles click events for anchor items in the list and
 * opens the corresponding voice or video room.
 */
class AnchorItemClickListener(private val fragment: LiMeListFragment) : AnchorActionListener {
    override fun onItemClick(position: Int) {
        // Clicks for which AccountManager.isFastClick() returns true are dropped. A missing
        // adapter or a null item at the position also ends the click with nothing opened.
        if (!AccountManager.isFastClick()) {
            (fragment.anchorAdapter?.getItem(position) as LiMeMultiPlayerFollowingAnchor?)?.let {
                // roomType is copied for both room kinds, but only one of voiceChatRoom or
                // videoChatRoom is filled below.
                val playerData = LiMeMultiPlayerData().apply {
                    roomType = it.roomType
                }
                if (it.isMulti) {
                    playerData.voiceChatRoom = LiMeMultiData().also { voiceChatRoom ->
                        voiceChatRoom.roomId = it.roomId
                        voiceChatRoom.hostAccountId = it.accountId
                        voiceChatRoom.hostDisplayAccountId = it.displayAccountId
                        voiceChatRoom.hostName = it.anchorName
                        // For voice rooms the avatar goes on a nested LiMeMultiHost, whereas the
                        // video branch stores it directly as hostAvatar.
                        voiceChatRoom.host = LiMeMultiHost().also { host ->
                            host.avatar = it.avatar
                        }
                    }
                } else {
                    playerData.videoChatRoom = LiMeVideoData().also { videoChatRoom ->
                        videoChatRoom.roomId = it.roomId
                        videoChatRoom.hostAccountId = it.accountId
                        videoChatRoom.hostDisplayAccountId = it.displayAccountId
                        videoChatRoom.hostName = it.anchorName
                        videoChatRoom.memberCount = it.memberCount
                        videoChatRoom.hostAvatar = it.avatar
                        // agoraRoomId takes the anchor's displayAccountId, not its roomId.
                        videoChatRoom.agoraRoomId = it.displayAccountId
                    }
                }
                // from is assigned on the shared delegate before openLiMe runs, so it already
                // holds "avata" when the room is opened.
                LiMeDelegate.apply {
                    from = "avata"
                    openLiMe(playerData)
                }
            }
        }
    }
}
