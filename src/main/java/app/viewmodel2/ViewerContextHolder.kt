package app.viewmodel2

import android.content.Context

/** The application context the image viewer works with, set when ImageViewerLauncher loads. */
object ViewerContextHolder {
    @JvmField
    var context: Context? = null
}
