/*
 * Shows the controls of both LiMeVideoDelegate callbacks only when the result's data is exactly
 * true. False or null data hides them, and a null callback is skipped.
 */
package app.live.ui

import androidx.lifecycle.Observer
import app.base.model.RequestResult
import app.lime.LiMeVideoDelegate

/** 状态变化观察器 */
class StreamStateObserver : Observer<RequestResult<Boolean?>> {
    override fun onChanged(result: RequestResult<Boolean?>) {
        val hasTracks = result.data == true
        LiMeVideoDelegate.secondaryRoomCallback?.setControlsVisible(hasTracks)
        LiMeVideoDelegate.giftCallback?.setControlsVisible(hasTracks)
    }
}
