package app.view

import android.view.View

/**
 * Enables [view] again when run: posted with a delay after a click disabled it, so taps within
 * that delay are ignored. [type] is the decompiled lambda's case number (1: the like button).
 */
class ViewEnableRunnable(private val type: Int, private val view: View) : Runnable {
    override fun run() {
        view.isEnabled = true
    }
}
