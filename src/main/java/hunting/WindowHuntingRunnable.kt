package hunting

import com.cytalix.uilib.R
import com.cytalix.uilib.act.QFMainActivity
import me.yokeyword.fragmentation.SupportFragment
import java.lang.ref.WeakReference

/**
 * Puts a received hunt's call fragment into the main screen's hunting container (kind 1, the only
 * one used) and keeps it as the activity's hunting fragment, so later hunts are dropped while it stays.
 */
class WindowHuntingRunnable(
    private val activity: QFMainActivity,
    private val fragment: SupportFragment,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.huntingFragment = WeakReference(fragment)
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.window_hunting_container, fragment)
            .commitAllowingStateLoss()
    }
}
