package app.dialog

import android.os.Build
import android.view.WindowManager
import androidx.annotation.RequiresApi

/** Window attributes that exist from API 30: the window may draw into the cutout on every edge. */
object AttributesHelper {
    @RequiresApi(Build.VERSION_CODES.R)
    fun applyExtendedFlags(params: WindowManager.LayoutParams) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
