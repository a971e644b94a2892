/*
 * Waits four seconds, then moves the task view's pager to its second page.
 */
package app.live.ui2

import com.quadaria.lime_lib.v.LiveTaskView
import kotlinx.coroutines.delay

class InitViewPagerCoroutine(private val view: LiveTaskView) {

    suspend operator fun invoke() {
        delay(4000)
        view.binding.ltlVp.currentItem = 1
    }
}
