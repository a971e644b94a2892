/*
 * On each timer tick, posts a ComboTick for the small combo view to run on tvNum's UI thread.
 */
package viewhelpers

import com.cytalix.uselib.view.ComboViewSmall
import java.util.TimerTask

class ComboSmallTimerTask(private val combo: ComboViewSmall) : TimerTask() {
    override fun run() {
        combo.binding.tvNum.post(ComboTick(combo))
    }
}
