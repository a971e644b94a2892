/*
 * Lays out a string in tvFirstShow and copies the text of its first line to tvSecendShow, after
 * passing setWidth a width for binding.zwW. That width is the summed width of the given views plus
 * fixed extras. XML attributes set one text color, text size and font value on both text views.
 * The medal and gift flags are read only in setSpacingText, so they must be set before calling it.
 */
package com.cytalix.uselib.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.uselib.R
import com.cytalix.uselib.databinding.ViewFirstLineSpaceBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.ui.setGone
import app.ui.setVisible
import app.ui.setWidth

class FirstLineSpaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    val binding = ViewFirstLineSpaceBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FirstLineSpaceView)
        if (ta.hasValue(R.styleable.FirstLineSpaceView_text_color)) {
            binding.tvFirstShow.setTextColor(
                ta.getColor(
                    R.styleable.FirstLineSpaceView_text_color,
                    ContextCompat.getColor(context, R.color.white)
                )
            )
            binding.tvSecendShow.setTextColor(
                ta.getColor(
                    R.styleable.FirstLineSpaceView_text_color,
                    ContextCompat.getColor(context, R.color.white)
                )
            )
        }
        // The size is read in pixels and turned back into whole sp. Example: 44 px at
        // scaledDensity 3 is 14.67, plus 0.5 is 15.17, which truncates to 15.
        val size = (ta.getDimension(
            R.styleable.FirstLineSpaceView_text_size,
            SizeUtils.sp2px(14f).toFloat()
        ) / Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
                .toFloat()
        binding.tvFirstShow.textSize = size
        binding.tvSecendShow.textSize = size
        // The same mFont value, 0 when absent, goes to the size property of both text views.
        val font = ta.getInt(R.styleable.FirstLineSpaceView_mFont, DEFAULT_VALUE)
        binding.tvFirstShow.size = font
        binding.tvSecendShow.size = font
        ta.recycle()
    }

    var containsMedal = false
    var verticalContainsMedal = false
    var containsGift = false

    fun setSpacingText(s: String, vararg views: View){
        try {
            var totalWidth = 0
            val widthSpec    = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            val heightSpec   = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            for (view in views) {
                // A positive layout width is used as set. For wrap_content, match_parent or 0, the
                // view is measured without constraints. Example: a 40 px fixed icon plus a
                // wrap_content label measuring 60 px sums to 100 px.
                var widthSet    = view.layoutParams.width
                if (widthSet<=0){
                    view.measure(widthSpec, heightSpec)
                     widthSet    = view.measuredWidth
                }
                totalWidth += widthSet
            }
            // The extras add up: 10 dp, 15 dp and 8 dp for the three flags when all are set.
            if (containsMedal){
                totalWidth += SizeUtils.dp2px(10f)
            }
            if (verticalContainsMedal){
                totalWidth += SizeUtils.dp2px(15f)
            }
            if (containsGift){
                totalWidth += SizeUtils.dp2px(8f)
            }

            setWidth(totalWidth, binding.zwW)

            binding.tvFirstShow.text = s

            // Runs once tvFirstShow has been laid out with the new text
            binding.tvFirstShow.post {
                // With one line or none, the whole string is used; otherwise only the first line's
                // characters. For example, "abcdefgh" wrapped after "abcde" spans 0 to 5, so
                // "abcde" is copied. An empty string hides tvSecendShow.
                val secondLineText = if (binding.tvFirstShow.lineCount<=1){
                    s
                }else{
                    val lineStart= binding.tvFirstShow.layout.getLineStart(0)
                    val lineEnd= binding.tvFirstShow.layout.getLineEnd(0)
                    s.substring(lineStart, lineEnd)
                }
                MainScope().launch {
                    binding.tvSecendShow.apply {
                        if (secondLineText.isEmpty()){
                            setGone()
                        }else{
                            text = secondLineText
                            setVisible()
                        }
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

}
