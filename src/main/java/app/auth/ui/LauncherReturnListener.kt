package app.auth.ui

import androidx.core.view.m_2
import app.core.EventTracker

class LauncherReturnListener : EventTracker.ReturnListener {
    /**
     * Both return variants send the same event string, so receivers cannot tell them apart.
     */
    override fun onLauncherReturnA() {
            m_2.a("EVENT_RETURN_LAUNCHER")
        }
    override fun onLauncherReturnB() {
            m_2.a("EVENT_RETURN_LAUNCHER")
        }
}
