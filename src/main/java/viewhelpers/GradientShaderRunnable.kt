/*
 * Sets a horizontal gradient across the view's width on its paint, then requests a redraw.
 */
package viewhelpers

import android.graphics.LinearGradient
import android.graphics.Shader
import com.cytalix.uselib.view.LinearGradientStrokeView

class GradientShaderRunnable(
    private val view: LinearGradientStrokeView,
    private val colors: IntArray,
    private val positions: FloatArray
) : Runnable {
    override fun run() {
        // The width is read when this runs, so the gradient spans the width the view has at that
        // moment; paint must be non-null.
        view.paint!!.shader = LinearGradient(
            0f, 0f, view.getWidth().toFloat(), 0f,
            colors, positions, Shader.TileMode.REPEAT
        )
        view.invalidate()
    }
}
