/*
 * Turns the spin view so that the given sector index sits at the angle computed below.
 */
package app.talvolia

import com.quadaria.lime_lib.widget.SpinView

class SpinRotateTask(private val spinView: SpinView, private val angle: Int) : Runnable {
    override fun run() {
        // Rotation is 360 minus the sweep angle times the index: for example, with a sweep of 60
        // and an angle of 2 this gives 240.
        this.spinView.currentRotation = 360 - this.spinView.binding.turnView.mSweepAngle * this.angle.toFloat()
        this.spinView.binding.turnView.rotation = this.spinView.currentRotation
    }
}
