/*
 * Handles the result of a script run in the game center WebView: it notifies the fragment, then
 * logs the string result, which may be null.
 */
package app.callbacks

import android.webkit.ValueCallback
import logging.Logger
import com.cytalix.uilib.frag.GameCenterFragment

class CoinChangeCallback(
    private val fragment: GameCenterFragment
) : ValueCallback<Any?> {

    override fun onReceiveValue(data: Any?) {
        val resultStr = data as String?
        fragment.onScriptResult()
        Logger.log("EVENT_COIN_CHANGE Result:$resultStr")
    }
}
