/*
 * Delivers the wheel result to showResultCompleteCallback; does nothing if none is set.
 */
package app.talvolia

import com.quadaria.lime_lib.widget.WheelView

class WheelResultRunnable(
    val wheelView : WheelView,
    val result : String
) : Runnable {

    override fun run() {
        wheelView.showResultCompleteCallback?.invoke(result)
    }
}
