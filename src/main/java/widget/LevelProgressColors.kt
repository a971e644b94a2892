package widget

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import app.download.setLevelProgressColors as setDownloadLevelColors

/** app.download's level colours of a level progress bar, under the package the gift panel imports. */
fun RoundCornerProgressBar.setLevelProgressColors(level: Int) = setDownloadLevelColors(level)
