package viewhelpers

import com.cytalix.uselib.view.ComboViewSmall

/**
 * One tick of the small combo's countdown (every 30 ms, posted to the UI thread): the bar loses one
 * step of 100, so a combo left untouched runs out after 3 s and ends.
 */
class ComboTick(private val combo: ComboViewSmall) : Runnable {
    override fun run() {
        combo.progress -= 1
        combo.binding.progressBar.progress = combo.progress
        if (combo.progress <= 0) {
            combo.endCombo(false)
        }
    }
}
