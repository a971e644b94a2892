/*
 * Lays out the labels of a TurnView along radial lines. Each label index is converted to an angle:
 * (mItemAngle * index + 270) % 360 degrees. Because screen y grows downward, 270 points straight
 * up, so item 0 sits at the top and later items follow clockwise. For example, with mItemAngle 60
 * and index 2, the angle is 390 % 360 = 30 degrees, which lies right of and slightly below the
 * centre. A line runs from the mPointRect-radius circle to the mInnerRect-radius circle at that
 * angle. The task reads measuredWidth and measuredHeight, so it must run after the view is
 * measured, and it finishes by requesting a redraw.
 */
package app.talvolia

import android.graphics.Path
import android.text.TextPaint
import android.text.TextUtils
import com.quadaria.lime_lib.widget.TurnView
import kotlin.math.cos
import kotlin.math.sin

class TurnLayoutTask(
    val view : TurnView,
    val texts : List<String>
) : Runnable {
    override fun run() {
        // Clearing first means a second run replaces the labels instead of appending duplicates.
        view.mPathTextList.clear()
        // Each text gets a radial path from the edge of mPointRect to the edge of mInnerRect.
        texts.forEachIndexed { index: Int, text: String ->
            val textPath = Path()
            val centerX = view.measuredWidth / 2.0f
            val radiusX =
                ((view.mPointRect.right - view.mPointRect.left) / 2) * cos(Math.toRadians(((view.mItemAngle * index + 270) % 360).toDouble()))
            val startX = centerX + radiusX
            val centerY = view.measuredHeight / 2.0f
            val radiusY =
                ((view.mPointRect.right - view.mPointRect.left) / 2) * sin(Math.toRadians(((view.mItemAngle * index + 270) % 360).toDouble()))
            val startY = centerY + radiusY
            val endX =
                view.measuredWidth / 2.0f + ((view.mInnerRect.right - view.mInnerRect.left) / 2 * cos(
                    Math.toRadians(((view.mItemAngle * index + 270) % 360).toDouble())))
            val endY = view.measuredHeight / 2.0f + (
                    (view.mInnerRect.right - view.mInnerRect.left) / 2 * sin(
                        Math.toRadians(((view.mItemAngle * index + 270) % 360).toDouble())
                    )
                    )
            textPath.moveTo(startX.toFloat(), startY.toFloat())
            textPath.lineTo(endX.toFloat(), endY.toFloat())

            val textWidth: Float = view.mTextPaint.measureText(text)
            // Labels wider than mMaxTextWidth are cut with a trailing ellipsis to fit.
            val str: String = if (textWidth > view.mMaxTextWidth) {
                TextUtils.ellipsize(text, TextPaint(view.mTextPaint), view.mMaxTextWidth.toFloat(), TextUtils.TruncateAt.END).toString()
            } else {
                text
            }
            // Shorter labels are centred inside mMaxTextWidth; for example, width 80 with a
            // maximum of 100 gives an offset of 10. Wider or equal labels start at offset 0.
            val hOffset: Float = if (textWidth < view.mMaxTextWidth) {
                ((view.mMaxTextWidth - textWidth) / 2)
            } else {
                0f
            }

            // Both the full text and the possibly shortened display string are kept.
            view.mPathTextList.add(
                TurnView.PathTextData(
                    text,
                    str,
                    textPath,
                    hOffset
                )
            )
        }
        view.invalidate()
    }
}
