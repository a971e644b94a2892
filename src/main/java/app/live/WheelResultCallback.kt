/*
 * Attaches the stored wheelResult string to a turntable result when one arrives, then posts the
 * result, possibly null, to anchorStateLive.
 */
package app.live

import com.cytalix.uselib.bianjava.UserRunTurntableResult

class WheelResultCallback(
    private val wheelResult: String,
    private val viewModel: VideoOpViewModel
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val data = p1 as UserRunTurntableResult?
        if (data != null) {
            data.setWheelResult(wheelResult)
        }
        viewModel.anchorStateLive.setValue(data)
    }
}
