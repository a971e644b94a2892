/*
 * On each timer tick, posts ViewTaskRunnable(combo, 1) to run on tvNum's UI thread.
 */
package viewhelpers

import app.callbacks.ViewTaskRunnable
import com.cytalix.uselib.view.ComboView
import java.util.TimerTask

class ComboTimerTask(private val combo: ComboView) : TimerTask() {
    override fun run() {
        combo.binding.tvNum.post(ViewTaskRunnable(combo, 1))
    }
}
