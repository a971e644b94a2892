/*
 * A Runnable whose work depends on kind. Kind 0 calls findIgnoredViews on the recycler view. Any
 * other kind refreshes the ImageLoaderHelper under a CrashShield guard.
 */
package app.gesture

import app.crash2.CrashShield
import app.login.ImageLoaderHelper
import com.quadaria.lime_lib.widget.mock.MockHorizontalScrollRecyclerView

class DeferredAction(private val target: Any, private val kind: Int): Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val view = target as MockHorizontalScrollRecyclerView
                view.findIgnoredViews()
            }
            else -> {
                val helper = target as ImageLoaderHelper
                // After one crash has been reported for ImageLoaderHelper, later runs skip
                // refresh. A Throwable is reported rather than rethrown.
                if (!CrashShield.isReported(ImageLoaderHelper::class.java)) {
                    try {
                        helper.refresh()
                    } catch (e: Throwable) {
                        CrashShield.reportCrash(ImageLoaderHelper::class.java, e)
                    }
                }
            }
        }
    }

}
