/*
 * Wraps loadConfig as a no-argument callback.
 */
package app.auth.ui

import com.cytalix.uilib.act.QFMainActivity

class MainActivityAction(val activity: QFMainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.loadConfig()
    }
}
