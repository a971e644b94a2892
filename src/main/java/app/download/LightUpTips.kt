package app.download

import android.app.Activity
import com.quadaria.lime_lib.R

/** Tells the user a light-up gift for the host (hostName) went through. */
object LightUpTips {
    fun show(activity: Activity, hostName: String) {
        ToastUtil.show(activity.getString(R.string.light_up_success_live, hostName))
    }
}
