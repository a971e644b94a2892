package app.callbacks

import com.cytalix.uilib.frag.SPXFragment
import com.cytalix.uselib.net.PP_NetManager

/** Reports one play of the fragment's current video; 0 when no video is set. */
suspend fun addPlayCount(self: SPXFragment) {
    // The request is sent even with no video; nothing here skips it.
    PP_NetManager.getApi().addVideoShowPlayCount(
        videoShowId = self.videoShowData?.videoId ?: 0,
    )
}
