/*
 * Runnable whose type code picks one of three jobs, casting target to what that job needs. Type 0
 * signals a payment to the web fragment's page, type 1 passes an array to the AppsFlyer logger,
 * and any other type applies a gradient to a TextView.
 */
package app.callbacks

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

import com.appsflyer.AFLogger
import com.appsflyer.internal.AFg1gSDK
import com.cytalix.uilib.databinding.FragmentWebBinding
import com.cytalix.uilib.frag.WebFragment

class MultiTaskRunnable2(private val target: Any, private val type: Int) : Runnable {
    override fun run() = when (type) {
        0 -> webCallback(target as WebFragment)
        1 -> taskCallback(target as Array<AFg1gSDK>)
        else -> updateView(target as TextView)
    }

    // Tells the web page that the SVIP payment went through
    private fun webCallback(fragment: WebFragment) {
        (fragment.viewBinding as FragmentWebBinding).webView.evaluateJavascript("javascript:bindEvent('SVIP_PAY_SUCESS')", WebJsResultCallback())
    }

    private fun taskCallback(taskViews: Array<AFg1gSDK>) {
        AFLogger.a(taskViews)
    }

    // Paints the text with a horizontal gradient as wide as the text itself
    private fun updateView(activity: TextView) {
        // The width comes from the text present when this runs, so text set later keeps the old
        // span. With CLAMP, the end colors continue past that width.
        val gradientWidth = activity.paint.measureText(activity.text.toString())
        val colorArr = intArrayOf(Color.parseColor("#FFFFF7FB"), Color.parseColor("#FFCBFFF8"))
        val gradient = LinearGradient(0F, 0F, gradientWidth, 0F, colorArr, null, Shader.TileMode.CLAMP)
        activity.paint.shader = gradient
        activity.invalidate()
    }
}
