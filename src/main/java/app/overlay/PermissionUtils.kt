/*
 * Removes the fragment tagged "FxPermissionFragment" from an activity.
 */
package app.overlay

import android.app.Activity

import androidx.fragment.app.FragmentActivity

fun Activity.removePermissionFragment(fxLog: OverlayLogger) {
    runCatching {
        // A FragmentActivity is searched through the androidx manager. Any other activity uses the
        // platform fragmentManager.
        if (this@removePermissionFragment is FragmentActivity) {
            supportFragmentManager.findFragmentByTag("FxPermissionFragment")?.let {
                // commitAllowingStateLoss lets the removal go through even after state is saved.
                // Errors are swallowed by runCatching, and the log line is written only when the
                // tag was found.
                supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                fxLog.logDebug("fxSystem-> permission, remove FxPermissionFragment success")
            }
        } else {
            fragmentManager.findFragmentByTag("FxPermissionFragment")?.let {
                fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                fxLog.logDebug("fxSystem-> permission, remove FxPermissionFragment success")
            }
        }
    }
}
