/*
 * Adds non-null multi-room data, a setter for it, reset and finish.
 */
package app.live.ui2

import com.cytalix.uselib.bianjava.multi.LiMeMultiData

interface MultiPlayerView : BaseLiveView {
    fun setMultiData(data: LiMeMultiData)

    val multiData: LiMeMultiData

    fun reset()

    fun finish()
}
