package util

import android.app.Activity
import app.download.ToastUtil
import com.quadaria.lime_lib.R

/** The toast after lighting up an anchor's badge with a gift. */
object LightUpToast {
    @JvmStatic
    fun show(activity: Activity, anchorName: String) {
        ToastUtil.show(activity.getString(R.string.lime_light_up_success, anchorName))
    }
}
