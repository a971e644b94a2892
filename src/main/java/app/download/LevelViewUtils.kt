/*
 * Maps a user level to the styling of level UI: panel text colors, progress-bar colors, a
 * background image and the paint of the level number. Each extension applies its result directly
 * to the receiver view and reads no shared state, so the functions can be called in any order.
 * Every mapping is a when over level with 0 and 1–9 as their own cases, then ten-level tiers
 * (five-level for backgrounds). The final else catches the top tier and also any negative level,
 * since negatives match none of the ranges.
 */
package app.download

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.LinearLayout
import android.widget.TextView
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.cytalix.uselib.R

/**
 * 控制等级面板文字颜色
 */
fun TextView.setLevelTextColor(level: Int, isSelected: Boolean) {
    // isSelected picks the first color of each pair and the unselected state the second; e.g.
    // level 25 falls in 20..29 and gets #6989A0 when selected, #B2C1C8 otherwise.
    when (level) {
        0 -> { // 0级
            if (isSelected)
                setTextColor(Color.parseColor("#999999"))
            else
                setTextColor(Color.parseColor("#CCCCCC"))
        }
        in 1..9 -> { // 1-9 级
            if (isSelected)
                setTextColor(Color.parseColor("#959C9B"))
            else
                setTextColor(Color.parseColor("#C1C6C7"))
        }
        in 10..19 -> { // 10-19 级
            if (isSelected)
                setTextColor(Color.parseColor("#7BA069"))
            else
                setTextColor(Color.parseColor("#B8C8B2"))
        }
        in 20..29 -> { // 20-29 级
            if (isSelected)
                setTextColor(Color.parseColor("#6989A0"))
            else
                setTextColor(Color.parseColor("#B2C1C8"))
        }
        in 30..39 -> { // 30-39 级
            if (isSelected)
                setTextColor(Color.parseColor("#7769A0"))
            else
                setTextColor(Color.parseColor("#B4B2C8"))
        }
        in 40..49 -> { // 40-49 级
            if (isSelected)
                setTextColor(Color.parseColor("#A0696C"))
            else
                setTextColor(Color.parseColor("#C8B2B3"))
        }
        in 50..59 -> { // 50-59 级
            if (isSelected)
                setTextColor(Color.parseColor("#A07A69"))
            else
                setTextColor(Color.parseColor("#C8BBB2"))
        }
        in 60..69 -> { // 60-69 级
            if (isSelected)
                setTextColor(Color.parseColor("#6975A0"))
            else
                setTextColor(Color.parseColor("#B2BBC8"))
        }
        in 70..79 -> { // 70-79 级
            if (isSelected)
                setTextColor(Color.parseColor("#8169A0"))
            else
                setTextColor(Color.parseColor("#B9B2C8"))
        }
        in 80..89 -> { // 80-89 级
            if (isSelected)
                setTextColor(Color.parseColor("#A0696C"))
            else
                setTextColor(Color.parseColor("#C8B2B3"))
        }
        else -> { // >= 90 级
            if (isSelected)
                setTextColor(Color.parseColor("#8469A0"))
            else
                setTextColor(Color.parseColor("#A592DB"))
        }
    }
}

/**
 * 控制等级面板进度条背景颜色
 */
fun RoundCornerProgressBar.setLevelProgressColors(level: Int) {
    // Default secondary color for every tier; only levels 0–9 overwrite it below, so levels 10 and
    // up keep this value. Setting it before the when keeps a bar reused for a new level from
    // holding on to a lower tier's secondary color.
    secondaryProgressColor = Color.parseColor("#8F9299")
    when (level) {
        0 -> { // 0级
            // Level 0 sets a single progressColor, while every other tier passes a two-color array
            // to setProgressColors.
            progressColor = Color.parseColor("#C7CBCC")
            secondaryProgressColor = Color.parseColor("#6C6E73")
        }
        in 1..9 -> { // 1-9 级
            setProgressColors(
                intArrayOf(
                    Color.parseColor("#FFFFFF"),
                    Color.parseColor("#B5BDB7")
                )
            )
            secondaryProgressColor = Color.parseColor("#6C6E73")
        }
        in 10..19 -> { // 10-19 级
            setProgressColors(
                intArrayOf(
                    Color.parseColor("#93E9A7"),
                    Color.parseColor("#18B146")
                )
            )
        }
        in 20..29 -> { // 20-29 级
            setProgressColors(
                intArrayOf(
                    Color.parseColor("#3AC2FD"),
                    Color.parseColor("#1E9FFD")
                )
            )
        }
        in 30..39 -> { // 30-39 级
            setProgressColors(
                intArrayOf(
                    Color.parseColor("#9B95FF"),
                    Color.parseColor("#945AF8")
                )
            )
        }
        in 40..49 -> { // 40-49 级
            setProgressColors(
                intArrayOf(
                    Color.parseColor("#F76F88"),
                    Color.parseColor("#FF3263")
                )
            )
        }
        in 50..59 -> { // 50-59 级
            setProgressColors(
                intArrayOf(
                    Color.parseColor("#FFFF8A"),
                    Color.parseColor("#FFA25C")
                )
            )
        }
        in 60..69 -> { // 60-69 级
            setProgressColors(
                intArrayOf(
                    Color.parseColor("#67BCF6"),
                    Color.parseColor("#4679F3")
                )
            )
        }
        in 70..79 -> { // 70-79 级
            setProgressColors(
                intArrayOf(
                    Color.parseColor("#DA88F7"),
                    Color.parseColor("#AC3BF1")
                )
            )
        }
        in 80..89 -> { // 80-89 级
            setProgressColors(
                intArrayOf(
                    Color.parseColor("#D62B1F"),
                    Color.parseColor("#FA4835")
                )
            )
        }
        else -> { // >= 90 级
            setProgressColors(
                intArrayOf(
                    Color.parseColor("#0040BB"),
                    Color.parseColor("#D50BD4")
                )
            )
        }
    }
}

/**
 * 设置等级背景
 */
fun LinearLayout.setLevelBackground(level: Int) {
    // Bands are five levels wide from 10 upward, unlike the ten-level tiers of the color
    // functions; e.g. level 37 matches 35..39 and gets icon_user_level_35, while 95 and above fall
    // to the else and get icon_user_level_95.
    when (level) {
        0 -> {
            setBackgroundResource(R.mipmap.icon_user_level_0)
        }
        in 1..9 -> {
            setBackgroundResource(R.mipmap.icon_user_level_1)
        }
        in 10..14 -> {
            setBackgroundResource(R.mipmap.icon_user_level_10)
        }
        in 15..19 -> {
            setBackgroundResource(R.mipmap.icon_user_level_15)
        }
        in 20..24 -> {
            setBackgroundResource(R.mipmap.icon_user_level_20)
        }
        in 25..29 -> {
            setBackgroundResource(R.mipmap.icon_user_level_25)
        }
        in 30..34 -> {
            setBackgroundResource(R.mipmap.icon_user_level_30)
        }
        in 35..39 -> {
            setBackgroundResource(R.mipmap.icon_user_level_35)
        }
        in 40..44 -> {
            setBackgroundResource(R.mipmap.icon_user_level_40)
        }
        in 45..49 -> {
            setBackgroundResource(R.mipmap.icon_user_level_45)
        }
        in 50..54 -> {
            setBackgroundResource(R.mipmap.icon_user_level_50)
        }
        in 55..59 -> {
            setBackgroundResource(R.mipmap.icon_user_level_55)
        }
        in 60..64 -> {
            setBackgroundResource(R.mipmap.icon_user_level_60)
        }
        in 65..69 -> {
            setBackgroundResource(R.mipmap.icon_user_level_65)
        }
        in 70..74 -> {
            setBackgroundResource(R.mipmap.icon_user_level_70)
        }
        in 75..79 -> {
            setBackgroundResource(R.mipmap.icon_user_level_75)
        }
        in 80..84 -> {
            setBackgroundResource(R.mipmap.icon_user_level_80)
        }
        in 85..89 -> {
            setBackgroundResource(R.mipmap.icon_user_level_85)
        }
        in 90..94 -> {
            setBackgroundResource(R.mipmap.icon_user_level_90)
        }
        else -> {
            setBackgroundResource(R.mipmap.icon_user_level_95)
        }
    }
}

// 设置等级文字渐变
fun TextView.setLevelTextGradient(level: Int) {
    // Levels 0–59 set a flat color with no shader. From 60 up, every tier draws
    // the same gold gradient.
    paint.shader = null
    // The shader reset just above is needed because the paint stays with the TextView: without it,
    // a view that once showed a level of 60 or more would keep drawing the gradient after
    // setTextColor for a lower level.
    when (level) {
        0 -> {
            setTextColor(Color.WHITE)
        }
        in 1..9 -> {
            setTextColor(Color.WHITE)
        }
        in 10..19 -> {
            setTextColor(Color.WHITE)
        }
        in 20..29 -> {
            setTextColor(Color.WHITE)
        }
        in 30..39 -> {
            setTextColor(Color.WHITE)
        }
        in 40..49 -> {
            setTextColor(Color.WHITE)
        }
        in 50..59 -> {
            // The only flat tier whose color is not white.
            setTextColor(Color.parseColor("#7B3700"))
        }
        in 60..69 -> {
            // The gradient runs horizontally from x=0 to the measured width of the level number in
            // this paint, so for level 75 it spans the width of "75"; CLAMP extends the end colors
            // past that width. No text color is set here because the shader paints the glyphs.
            paint.shader = LinearGradient(
                0f, 0f,
                paint.measureText(level.toString()), 0f,
                intArrayOf(Color.parseColor("#FFBE33"), Color.parseColor("#FFF28D")),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        }
        in 70..79 -> {
            paint.shader = LinearGradient(
                0f, 0f,
                paint.measureText(level.toString()), 0f,
                intArrayOf(Color.parseColor("#FFBE33"), Color.parseColor("#FFF28D")),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        }
        in 80..89 -> {
            paint.shader = LinearGradient(
                0f, 0f,
                paint.measureText(level.toString()), 0f,
                intArrayOf(Color.parseColor("#FFBE33"), Color.parseColor("#FFF28D")),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        }
        else -> {
            paint.shader = LinearGradient(
                0f, 0f,
                paint.measureText(level.toString()), 0f,
                intArrayOf(Color.parseColor("#FFBE33"), Color.parseColor("#FFF28D")),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        }
    }
    // Assigning paint.shader directly does not invalidate the view the way setTextColor does, so a
    // redraw is requested; postInvalidate may also be called off the UI thread.
    postInvalidate()
}
