package level

import android.widget.TextView
import app.download.setLevelTextColor as setDownloadLevelTextColor

/** app.download's level text colour, under the package the user card imports it from. */
fun TextView.setLevelTextColor(level: Int, isSelected: Boolean) = setDownloadLevelTextColor(level, isSelected)
