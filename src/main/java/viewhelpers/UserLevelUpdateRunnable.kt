/*
 * Applies a level to UserLevelView: it sets visibility, picks a badge background by level band and
 * colors the level number. showIfPositive decides whether level 0 is hidden or shown; negative
 * levels are always hidden.
 */
package viewhelpers

import android.graphics.Color
import android.view.View
import com.cytalix.uselib.R
import com.cytalix.uselib.view.UserLevelView

class UserLevelUpdateRunnable(
    private val showIfPositive: Boolean,
    private val view: UserLevelView,
    private val level: Int
) : Runnable {
    override fun run() {
        val gone = View.GONE
        // With showIfPositive, level 0 is hidden; without it, 0 stays visible and only negatives
        // are hidden.
        if (showIfPositive) {
            view.setVisibility(if (level > 0) View.VISIBLE else gone)
        } else {
            view.setVisibility(if (level >= 0) View.VISIBLE else gone)
        }

        // The binding is nullable, so with no binding only the visibility changes.
        val binding = view.binding
        // Bands are five wide from 10 up, e.g. level 47 falls in 45..49 and gets
        // icon_user_level_45. Levels of 95 and above share one badge, and 1..9 share
        // icon_user_level_1.
        binding?.vulLayout?.setBackgroundResource(
            if (level in 95..Int.MAX_VALUE) {
                R.mipmap.icon_user_level_95
            } else if (level in 90..94) {
                R.mipmap.icon_user_level_90
            } else if (level in 85..89) {
                R.mipmap.icon_user_level_85
            } else if (level in 80..84) {
                R.mipmap.icon_user_level_80
            } else if (level in 75..79) {
                R.mipmap.icon_user_level_75
            } else if (level in 70..74) {
                R.mipmap.icon_user_level_70
            } else if (level in 65..69) {
                R.mipmap.icon_user_level_65
            } else if (level in 60..64) {
                R.mipmap.icon_user_level_60
            } else if (level in 55..59) {
                R.mipmap.icon_user_level_55
            } else if (level in 50..54) {
                R.mipmap.icon_user_level_50
            } else if (level in 45..49) {
                R.mipmap.icon_user_level_45
            } else if (level in 40..44) {
                R.mipmap.icon_user_level_40
            } else if (level in 35..39) {
                R.mipmap.icon_user_level_35
            } else if (level in 30..34) {
                R.mipmap.icon_user_level_30
            } else if (level in 25..29) {
                R.mipmap.icon_user_level_25
            } else if (level in 20..24) {
                R.mipmap.icon_user_level_20
            } else if (level in 15..19) {
                R.mipmap.icon_user_level_15
            } else if (level in 10..14) {
                R.mipmap.icon_user_level_10
            } else if (level in 1..9) {
                R.mipmap.icon_user_level_1
            } else {
                // Reached for 0 and for any negative level.
                R.mipmap.icon_user_level_0
            }
        )

        binding?.vulTvLevel?.text = level.toString()
        // Text color has three bands: 0..49, 50..59, and everything else, including negatives,
        // which get the last color.
        binding?.vulTvLevel?.setTextColor(
            if (level in 0..49) {
                Color.parseColor("#FFFFFF")
            } else if (level in 50..59) {
                Color.parseColor("#7B3700")
            } else {
                Color.parseColor("#FFD860")
            }
        )
    }
}
