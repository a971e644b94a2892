/*
 * Draws a row of dot page indicators on a Canvas: first every page as a circle in the normal
 * color, then the selected page on top, positioned, sized and colored from currentPosition and
 * slideProgress according to slideMode. Dot centers step by normalSliderWidth plus sliderGap from
 * mWidth / 2, and every shape is offset 3 pixels right and down. Nothing is drawn for zero pages,
 * or for one page unless showSingleIndicator is set.
 */
package indicator

import android.animation.ArgbEvaluator
import android.graphics.Canvas
import android.graphics.RectF
import indicator.options.IndicatorOptions

/**
 * @desc        : 小圆点绘制
 */
class DotIndicatorDrawer(indicatorOptions: IndicatorOptions) : AbstractIndicatorDrawer(indicatorOptions) {
    private val mRect: RectF = RectF()
    override fun draw(canvas: Canvas) {
        val options = mIndicatorOptions
        val count = options.pageSize
        if (count > 1 || options.showSingleIndicator && count == 1) {
            val radius = options.normalSliderWidth
            mPaint.color = options.normalColor
            // normalSliderWidth is both the step between centers and twice the circle radius; e.g.
            // width 10, gap 8 and mWidth 10 put centers at 5, 23 and 41 before the 3-pixel inset.
            for (position in 0 until options.pageSize) {
                drawCircle(
                    canvas,
                    mWidth / 2 + (radius + options.sliderGap) * position,
                    mWidth / 2,
                    radius / 2

                )
            }
            // Each branch below draws over the normal dots; a slideMode with no branch leaves only
            // the normal row.
            mPaint.color = options.checkedColor
            when (options.slideMode) {
                0, 2 -> {
                    val startX = mWidth / 2 + (radius + options.sliderGap) * options.currentPosition
                    // The next index wraps, so on the last of 3 pages (index 2) the target is 0
                    // and the checked dot slides back left as progress rises.
                    val nextPosition = (options.currentPosition + 1) % options.pageSize
                    val endX = mWidth / 2 + (radius + options.sliderGap) * nextPosition
                    drawCircle(
                        canvas,
                        (endX - startX) * options.slideProgress + startX,
                        mWidth / 2,
                        options.checkedSliderWidth / 2

                    )
                }

                4 -> {

                    val radiusNormal = options.normalSliderWidth / 2
                    val radiusSelect = options.checkedSliderWidth / 2
                    val centerX = mWidth / 2 + (radius + options.sliderGap) * options.currentPosition
                    val centerY = mWidth / 2
                    // The evaluator is created here when absent, so this branch also works if init
                    // did not create it.
                    if (mArgbEvaluator == null) {
                        mArgbEvaluator = ArgbEvaluator()
                    }
                    // 二段动画
                    if (options.slideProgress < 1) {
                        // Below progress 1 the current dot fades from the checked to the normal
                        // color and shrinks linearly from the checked radius to the normal radius.
                        mArgbEvaluator?.let {
                            mPaint.color = it.evaluate(
                                options.slideProgress /*fraction*/,
                                options.checkedColor /*startValue*/,
                                options.normalColor /*endValue*/
                            ) as Int
                        }
                        val bigCircle = radiusSelect
                        drawCircle(
                            canvas, centerX, centerY,
                            bigCircle - (bigCircle - radiusNormal) * options.slideProgress

                        )
                    }
                    // On the last page the incoming dot is the first one, at mWidth / 2, growing
                    // from mHeight / 2 toward mWidth / 2 as its color blends from normal to
                    // checked.
                    if (options.currentPosition == options.pageSize - 1) {
                        mPaint.color = mArgbEvaluator?.evaluate(
                            options.slideProgress /*fraction*/,
                            options.normalColor /*startValue*/,
                            options.checkedColor /*endValue*/
                        ) as Int
                        val position = mWidth / 2
                        val smallCircle = mHeight / 2
                        drawCircle(
                            canvas, position, centerY,
                            (position - smallCircle) * options.slideProgress + smallCircle
                        )
                    } else {
                        // Otherwise the dot one step to the right grows from the normal to the
                        // checked radius while blending to the checked color; at progress 0 it
                        // stays a plain normal dot.
                        if (options.slideProgress > 0) {
                            mPaint.color = mArgbEvaluator?.evaluate(
                                options.slideProgress /*fraction*/,
                                options.normalColor /*startValue*/,
                                options.checkedColor /*endValue*/
                            ) as Int
                            val bigCircle = radiusNormal
                            val smallCircle = radiusSelect
                            drawCircle(
                                canvas, centerX + options.sliderGap + radius,
                                centerY,
                                (smallCircle - bigCircle) * options.slideProgress + bigCircle

                            )
                        }
                    }
                }

                3 -> {
                    // Stretching pill: the leading edge reaches the next dot by progress 0.5, then
                    // the trailing edge catches up.
                    val radiusNormal = options.normalSliderWidth
                    val fraction = options.slideProgress
                    // This is the signed distance to the next dot; on the last page the wrap makes
                    // the factor negative, e.g. pageSize 3 with current 2 gives -2, so the pill
                    // stretches left to the first dot.
                    val spaceLong = (radiusNormal + options.sliderGap) *
                        ((options.currentPosition + 1) % options.pageSize - options.currentPosition)
                    val startX = (options.sliderGap + radius) * options.currentPosition
                    val sltX = 0 + mWidth / 2 + startX
                    // The trailing edge moves only after progress 0.5, while the leading edge
                    // reaches the full distance at 0.5; e.g. progress 0.25 puts the leading edge
                    // halfway with no trailing move, and 0.75 puts the trailing edge halfway.
                    val offset = ((fraction - 0.5f) * 2.0f).coerceAtLeast(0f) * spaceLong
                    val endX = (fraction * 2.0f).coerceAtMost(1f) * spaceLong + sltX
                    // Taking min and max keeps left below right when spaceLong is negative, and
                    // the +3 matches the inset that drawCircle applies.
                    val left = minOf(offset + sltX, endX) - radiusNormal / 2 + 3
                    val right = radiusNormal / 2 + maxOf(offset + sltX, endX) + 3
                    mRect.set(left, 3f, right, radiusNormal + 3)
                    canvas.drawRoundRect(mRect, radiusNormal, radiusNormal, mPaint)
                }

                5 -> {
                    if (mArgbEvaluator == null) {
                        mArgbEvaluator = ArgbEvaluator()
                    }
                    // The current dot blends from the checked toward the normal color as progress
                    // rises and is drawn at the normal size.
                    val centerX = mWidth / 2 + (radius + options.sliderGap) * options.currentPosition
                    val centerY = mWidth / 2
                    mArgbEvaluator?.let {
                        mPaint.color = it.evaluate(
                            options.slideProgress /*fraction*/,
                            options.checkedColor /*startValue*/,
                            options.normalColor /*endValue*/
                        ) as Int
                    }
                    drawCircle(canvas, centerX, centerY, options.normalSliderWidth / 2)
                    // The next dot gets the reverse blend and the checked size, so the two dots
                    // have swapped colors by progress 1.
                    mArgbEvaluator?.let {
                        mPaint.color = it.evaluate(
                            1 - options.slideProgress /*fraction*/,
                            options.checkedColor /*startValue*/,
                            options.normalColor /*endValue*/
                        ) as Int
                    }
                    val nextX = if (options.currentPosition == options.pageSize - 1) {
                        (radius + options.sliderGap) * 0 + mWidth / 2
                    } else {
                        centerX + options.sliderGap + options.normalSliderWidth
                    }
                    drawCircle(
                        canvas, nextX,
                        centerY,
                        options.checkedSliderWidth / 2
                    )
                }
            }
        }
    }

    override fun getIndicatorWidth(): Int {
        // The whole dot row plus the 3-pixel inset on both sides.
        val options = mIndicatorOptions
        // Zero or one page adds nothing; e.g. 3 pages with width 10, gap 8 and mWidth 10 give 10 +
        // 36 + 6 = 52.
        val rowExtra = (options.pageSize - 1).coerceAtLeast(0) * (options.normalSliderWidth + options.sliderGap)
        return (mWidth + rowExtra).toInt() + 3 * 2
    }

    private fun drawCircle(
        canvas: Canvas,
        x: Float, y: Float, radius: Float
    ) {
        // Every circle is shifted 3 pixels right and down, the same inset used by mode 3 and by
        // the width.
        canvas.drawCircle(x + 3, y + 3, radius, mPaint)
    }


}
