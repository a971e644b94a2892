/*
 * Builds a ViewPager2 callback that sends the enter_pure_mode analytics event whenever page 1 is
 * selected. It reads the player data captured when the callback was created.
 */
package app.live.ui

import androidx.viewpager2.widget.ViewPager2
import app.analytics.EventTracker2
import com.quadaria.lime_lib.frag.LiMeFragment
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import com.cytalix.uselib.bianjava.video.LiMeVideoData

/** Player page-change callback: reports entering pure mode when page 1 is selected. */
fun PlayerPageChangeCallback(fragment: LiMeFragment, data: LiMeMultiPlayerData): ViewPager2.OnPageChangeCallback =
    object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position == 1) {
                val playerData = data
                // The value separates multi-beam players from single rooms. A single room reports
                // premium only when the room exists and is marked premium; otherwise, including a
                // null room, it reports live.
                if (playerData.isMulti()) {
                    EventTracker2.trackParameterEvent("enter_pure_mode", "multi-beam", "from")
                } else {
                    val videoChatRoom: LiMeVideoData? = playerData.videoChatRoom
                    EventTracker2.trackParameterEvent(
                        "enter_pure_mode",
                        if (videoChatRoom != null && videoChatRoom.isPremiumRoom) "premium" else "live",
                        "from"
                    )
                }
            }
        }
    }
