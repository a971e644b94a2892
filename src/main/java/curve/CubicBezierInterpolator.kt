package curve

import android.graphics.PointF
import android.view.animation.Interpolator

/**
 * 贝塞尔曲线，属于自定义简化差值器
 */
class CubicBezierInterpolator: Interpolator {

    private val controlPoint1 = PointF() //PointF就是x，y 在0-1之间坐标x，y偏移量
    private val controlPoint2 = PointF()
    private var segmentIndex = 0 //上次命中的采样索引，下次从这里继续查找
    init {
        controlPoint1.x = 0.2f //开始加速慢,then fast
        controlPoint1.y = 0.01f
        controlPoint2.x = 0.01f
        controlPoint2.y = 1f
    }

    /**
     * 先按 x 求出参数 t，再用 t 求出 y
     */
    override fun getInterpolation(input: Float): Float {
        val t = calculateT(input, controlPoint1.x, controlPoint2.x)
        val value = cubicBezier(t.toDouble(), controlPoint1.y.toDouble(), controlPoint2.y.toDouble())

        return value.toFloat()
    }
    //按 4096 等分查找 x 不小于 input 的最小参数 t
    private fun calculateT(input: Float, controlPoint1: Float, controlPoint2: Float): Float {
        var t = input
        // The search resumes at the last hit, or restarts from 0 when input has dropped below it.
        if (segmentIndex > 0 && cubicBezier((segmentIndex - 1) / 4096.0, controlPoint1.toDouble(), controlPoint2.toDouble()) >= input) {
            segmentIndex = 0
        }
        for (i in segmentIndex..4095) {
            t = i * 1.0f / 4096.0f
            val currentX = cubicBezier(t.toDouble(), controlPoint1.toDouble(), controlPoint2.toDouble())
            if (currentX >= input) {
                segmentIndex = i
                break
            }
        }
        // If no sample reaches input, t stays at 4095/4096.
        return t
    }

    companion object {

        fun cubicBezier(t: Double, controlPoint1: Double, controlPoint2: Double): Double {
            val u: Double = 1.0 - t
            val tt: Double = t * t
            val uu: Double = u * u
            val ttt: Double = tt * t
            val uuu: Double = uu * u
            // The end points are fixed at 0 and 1. Example: t=0.5, p1=0.2, p2=0.01 gives 0.075 +
            // 0.00375 + 0.125 = 0.20375.
            return uuu * 0 + (3 * uu * t * controlPoint1) + (3 * u * tt * controlPoint2) + ttt * 1
        }
    }

}
