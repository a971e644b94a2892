package purchase

import com.cytalix.uselib.bianjava.PP_AddDiamondMsg

/**
 * Run on the main thread when the SVIP subscription was bought (EVENT_BUY_SUB), with the purchase
 * message. The main screen shows the success itself afterwards (ViewActionRunnable 2: the rewards
 * dialog) and reloads the user; no caller or name says what this step adds, so it is kept to the
 * plainest form and does nothing.
 */
class BuySubRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val msg: PP_AddDiamondMsg?
) : Runnable {
    override fun run() {
    }
}
