/*
 * Draws a user level badge: a background image chosen by level band, with the number on top
 * coloured white below 50, a single dark colour from 50 to 59 and a two-colour horizontal gradient
 * from 60 up. Size comes from a style code (1 small, 2 large, anything else medium), read with the
 * level from XML attributes at construction. setStyle sizes the background and the text view, and
 * updateLevel picks the image and colours. The gradient uses the width from getStyleDimens for the
 * current style, so setStyle must run before updateLevel.
 */
package com.cytalix.uselib.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.cytalix.uselib.R
import com.cytalix.uselib.databinding.ViewUserLevelV2Binding

class UserLevelViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewUserLevelV2Binding

    /**
     * Public and writable, but assigning it directly does not refresh the badge; only updateLevel
     * redraws.
     */
    var level: Int = 0
    private var style: Int = 0

    // 低级颜色
    private val lowLevelColors = listOf(Color.WHITE)

    // 中级颜色
    private val midLevelColors = listOf(Color.parseColor("#FF7B3700"))

    // 高级颜色
    private val highLevelColors =
        listOf(Color.parseColor("#FFFFF28D"), Color.parseColor("#FFFFBE33"))

    init {
        LayoutInflater.from(context).inflate(R.layout.view_user_level_v2, this, true)
        binding = ViewUserLevelV2Binding.bind(this)
        val typedAttrs = context.obtainStyledAttributes(
            attrs, R.styleable.UserLevelViewV2, 0, 0
        )
        level = typedAttrs.getInt(R.styleable.UserLevelViewV2_level, 0)
        style = typedAttrs.getInt(R.styleable.UserLevelViewV2_uiStyle, 0)
        typedAttrs.recycle()
        // Order matters: setStyle stores the style that updateLevel reads when it positions the
        // gradient.
        setStyle(style)
        updateLevel(level, false)
    }

    fun updateLevel(level: Int, forceShow: Boolean) {
        this.level = level
        // Level 0 or below hides the badge unless forceShow is true; the init call passes false,
        // so the XML default of 0 starts hidden.
        visibility = if (level > 0 || forceShow) {
            VISIBLE
        } else {
            GONE
        }
        // Bands step by 5 from 10 up and the first match wins: level 37 gives bg_level_35, 100
        // gives bg_level_95, 1 to 9 give bg_level_1, and 0 or negative give bg_level_0.
        val bgResId = when {
            level >= 95 -> R.drawable.bg_level_95
            level >= 90 -> R.drawable.bg_level_90
            level >= 85 -> R.drawable.bg_level_85
            level >= 80 -> R.drawable.bg_level_80
            level >= 75 -> R.drawable.bg_level_75
            level >= 70 -> R.drawable.bg_level_70
            level >= 65 -> R.drawable.bg_level_65
            level >= 60 -> R.drawable.bg_level_60
            level >= 55 -> R.drawable.bg_level_55
            level >= 50 -> R.drawable.bg_level_50

            level >= 45 -> R.drawable.bg_level_45
            level >= 40 -> R.drawable.bg_level_40
            level >= 35 -> R.drawable.bg_level_35
            level >= 30 -> R.drawable.bg_level_30
            level >= 25 -> R.drawable.bg_level_25
            level >= 20 -> R.drawable.bg_level_20
            level >= 15 -> R.drawable.bg_level_15
            level >= 10 -> R.drawable.bg_level_10
            level >= 1 -> R.drawable.bg_level_1
            else -> R.drawable.bg_level_0
        }
        binding.ivLevelBg.setImageResource(bgResId)
        val string = level.toString()
        binding.tvLevel.text = string

        // 选择文字颜色（多色时为渐变）

        val gradientList = when {
            level < 50 -> lowLevelColors
            // Both the low and mid lists hold one colour, so only level 60 and above reaches the
            // gradient branch.
            level in 50..59 -> midLevelColors
            else -> highLevelColors
        }


        val paint = binding.tvLevel.paint

        if (gradientList.isEmpty()) {
            paint.setShader(null)
            binding.tvLevel.setTextColor(Color.WHITE)
        } else if (gradientList.size == 1) {
            paint.setShader(null)
            binding.tvLevel.setTextColor(gradientList[0])
        } else {
            // 测量文本宽度
            val textWidth = paint.measureText(string)
            // The gradient spans just the text, centred in the text view's style width: style 0 is
            // 20 dp, which is 40 px at density 2, so text measuring 20 px gives startX 10 and endX
            // 30, and CLAMP fills the end colours beyond that range.
            val viewWidth = getStyleDimens(style)[0].dpToPx()

            // 计算渐变从文本开始到结束的范围
            val startX = (viewWidth - textWidth) / 2
            val endX = startX + textWidth

            val gradient = LinearGradient(
                startX, 0f, endX, 0f, gradientList.toIntArray(), null, Shader.TileMode.CLAMP
            )
            paint.setShader(gradient)
        }
        // Replacing the paint's shader does not request a redraw by itself, unlike setTextColor.
        binding.tvLevel.invalidate()
    }


    /**
     * Changes only sizes and text size; an existing gradient keeps the old width, so call
     * updateLevel again after changing the style.
     */
    fun setStyle(style: Int) {
        this.style = style

        // Update iv_level_bg size
        val levelBgW: Float
        val levelBgH: Float
        when (style) {
            1 -> {
                levelBgW = 40f
                levelBgH = 14f
            }

            2 -> {
                levelBgW = 64f
                levelBgH = 24f
            }

            else -> {
                levelBgW = 48f
                levelBgH = 18f
            }
        }

        binding.ivLevelBg.let { view: View ->
            view.layoutParams = view.layoutParams.apply {
                width = levelBgW.dpToPx()
                height = levelBgH.dpToPx()
            }
        }

        // Update tv_level layout_width, margin end and set textSize
        val levelW = getStyleDimens(style)[0]
        val margin_end = when (style) {
            2 -> 5f
            else -> 4f
        }

        binding.tvLevel.let { textView: TextView ->
            val layoutParams = textView.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = levelW.dpToPx()
            layoutParams.rightMargin = margin_end.dpToPx()
            textView.layoutParams = layoutParams
            when (style) {
                1 -> textView.textSize = 10f
                2 -> textView.textSize = 16f
                else -> textView.textSize = 12f
            }
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 18 dp at density 2.75 is 49.5,
     * which becomes 50.
     */
    private fun Float.dpToPx(): Int {
        return (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics
        ) + 0.5f).toInt()
    }

    companion object {

        /**
         * return [level-tv-view-width, level_textSize]
         */
        private fun getStyleDimens(style: Int): FloatArray {
            var levelW: Float
            var levelTvSize: Float
            // Shared by setStyle and updateLevel, so the text view width and the gradient range
            // come from one table.
            when (style) {
                1 -> {
                    levelW = 16f
                    levelTvSize = 12f
                }

                2 -> {
                    levelW = 27f
                    levelTvSize = 16f
                }

                else -> {
                    levelW = 20f
                    levelTvSize = 12f
                }
            }
            return floatArrayOf(levelW, levelTvSize)
        }
    }
}
