/*
 * Logs the received value as the EVENT_BUY_SUB result, and a value that is neither null nor a
 * String throws ClassCastException.
 */
package app.callbacks

import android.webkit.ValueCallback
import logging.Logger
import com.cytalix.uilib.frag.GameCenterFragment

class PurchaseResultCallback(
    private val fragment: GameCenterFragment
) : ValueCallback<Any?> {

    override fun onReceiveValue(value: Any?) {
        val result = value as String?
        fragment.getLogTag()
        Logger.log("EVENT_BUY_SUB Result:$result")
    }
}
