/*
 * Forwards a click to the delegate only when intervalMillis has passed since the last forwarded
 * click, dropping faster repeats.
 */
package app.ui

import android.view.View

class DebouncedClickListener(
    private val intervalMillis: Long,
    private val delegate: View.OnClickListener
) : View.OnClickListener {

    /**
     * Zero start lets the first click through.
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        val elapsedTime = currentTime - lastClickTime

        // 间隔不小于阈值，或系统时间被调回（elapsedTime < 0）时响应点击
        if (elapsedTime >= intervalMillis || elapsedTime < 0) {
            lastClickTime = currentTime
            delegate.onClick(v)
        }
    }
}
