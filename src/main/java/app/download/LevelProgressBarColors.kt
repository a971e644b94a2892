package app.download

import android.content.res.ColorStateList
import android.widget.ProgressBar
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar

/**
 * The level panel's progress colors (those of RoundCornerProgressBar.setLevelProgressColors) on a
 * plain ProgressBar: the level's tier color (the first of a gradient) for the progress and its
 * secondary color for the preview of the exp a gift would add.
 */
fun ProgressBar.setLevelProgressColors(level: Int) {
    val colors = RoundCornerProgressBar(context)
    colors.setLevelProgressColors(level)
    val progressColor = colors.progressColors?.firstOrNull() ?: colors.progressColor
    progressTintList = ColorStateList.valueOf(progressColor)
    secondaryProgressTintList = ColorStateList.valueOf(colors.secondaryProgressColor)
}
