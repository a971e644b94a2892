/*
 * Runnable whose type code chooses the work. Type 0 signals a successful SVIP payment to the game
 * center web page and hands the script result to a PurchaseResultCallback. Any other type passes
 * the target to c_2.c.
 */
package app.callbacks

import androidx.work.impl.background.systemalarm.c_2

import com.cytalix.uilib.databinding.FragmentGameCenterBinding
import com.cytalix.uilib.frag.GameCenterFragment

class GameCenterRunnable(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val fragment = target as GameCenterFragment
                (fragment.viewBinding as FragmentGameCenterBinding).webView.evaluateJavascript("javascript:bindEvent('SVIP_PAY_SUCESS')", PurchaseResultCallback(fragment))
            }
            else -> c_2.c(target as c_2)
        }
    }
}
