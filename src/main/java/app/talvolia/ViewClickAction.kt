/*
 * Routes a click to a target stored as a plain KeyEvent.Callback, which is cast to its real type
 * only when the click happens.
 */
package app.talvolia

import android.view.KeyEvent
import android.view.View
import com.quadaria.lime_lib.widget.SpinView
import com.cytalix.imlib.dialog.YDSVipDialog
import logging.Logger
import random.RandomHolder

// Mode 0 spins the SpinView to a random item; any other mode dismisses the YDSVipDialog.
class ViewClickAction(
    val target : KeyEvent.Callback,
    val mode : Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The cast throws if mode and the target's actual type do not match.
                val spinView = target as SpinView
                val condition = spinView.canSpin
                // A null canSpin check counts as permission to spin.
                if (condition == null || condition()) {
                    val datas = spinView.items
                    if (!datas.isNullOrEmpty()) {
                        // Picks an index from 0 to size - 1 using the shared RandomHolder source;
                        // with 6 items the range is 0..5.
                        val random = (0 until datas.size).random(RandomHolder.random)
                        Logger.log("randomPos = $random")
                        spinView.startSpin(random)
                    }
                }
            }

            else -> {
                val ydsVipDialog = target as YDSVipDialog
                ydsVipDialog.dismiss()
            }
        }
    }
}
