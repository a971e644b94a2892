package app.lime.audience

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils

/** Rings the (round) avatar with a 1.5 dp border of color, inside its bounds. */
fun ImageView.setBorderColor(color: Int) {
    val stroke = SizeUtils.dp2px(1.5f)
    background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setStroke(stroke, color)
    }
    setPadding(stroke, stroke, stroke, stroke)
}
