/*
 * Reports a play of the fragment's current video via the network API, sending ID 0 when no video
 * is set.
 */
package app.callbacks

import com.cytalix.uilib.frag.SPX2Fragment
import com.cytalix.uselib.net.PP_NetManager

class AddPlayCountCoroutine(
    private val fragment: SPX2Fragment
) {
    suspend fun run(): Any? {
        val api = PP_NetManager.getApi()
        val videoId = fragment.currentVideo?.videoId ?: 0
        return api.addVideoShowPlayCount(videoShowId = videoId)
    }
}
