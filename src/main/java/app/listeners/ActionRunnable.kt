/*
 * Runs one of several deferred UI actions, chosen by mode, on a target whose expected type depends
 * on that mode. A target of the wrong type for its mode fails with a ClassCastException when run()
 * executes.
 */
package app.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.callbacks.CoinChangeCallback
import androidx.work.impl.background.systemalarm.c_2
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.uilib.frag.GameCenterFragment

class ActionRunnable(
    val target: Any,
    val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> (target as MessageChatFragment).showGiftPanel()
            1 -> {
                val f = target as GameCenterFragment
                f.onCoinChange()
                // Mode 1 calls onCoinChange first, then runs a script in the fragment's web view.
                // CoinChangeCallback, built on the same fragment, receives the script's result.
                f.binding.webView.evaluateJavascript(
                    "javascript:bindEvent('RECHARGE_SUCESS')",
                    CoinChangeCallback(f)
                )
            }
            2 -> {
                val v = target as View
                (v.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager)
                    .showSoftInput(v, 0)
            }
            else -> c_2.b(target as c_2)
        }
    }
}
