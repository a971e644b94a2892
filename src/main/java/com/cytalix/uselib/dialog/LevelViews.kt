package com.cytalix.uselib.dialog

import android.widget.ProgressBar
import app.download.setLevelProgressColors
import com.cytalix.uselib.R
import com.cytalix.uselib.view.UserLevelView
import viewhelpers.UserLevelUpdateRunnable

/** The level a level panel's progress bar is colored for (its tier's colors). */
var ProgressBar.level: Int
    get() = getTag(R.id.tag_progress_level) as? Int ?: 0
    set(value) {
        setTag(R.id.tag_progress_level, value)
        setLevelProgressColors(value)
    }

/** Shows level on the badge; forceShow keeps it shown at level 0 too (else level 0 hides it). */
fun UserLevelView.setUserLevel(level: Int, forceShow: Boolean) {
    post(UserLevelUpdateRunnable(!forceShow, this, level))
}
