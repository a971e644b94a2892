/*
 * Casts target according to id: 0 calls it as a function, 1 clicks a bottom-menu item's root view,
 * and any other id treats it as a CoroutineWorker. A mismatched target throws ClassCastException.
 */
package app.backpack

import androidx.work.CoroutineWorker
import com.cytalix.uilib.databinding.BottomMenuItemBinding
import com.cytalix.uilib.widget.BottomMenu

class TaskRunnable(val target: Any, val id: Int) : Runnable {
    override fun run() {
        when (id) {
            0 -> (target as () -> Unit)()
            1 -> {
                // 执行默认点击
                BottomMenu.defaultSelectIndex
                (target as BottomMenuItemBinding).root.performClick()
            }
            else -> {
                val worker = target as CoroutineWorker
                if (worker.f.a is k4.a_2.b_2) {
                    worker.e.a(null)
                }
            }
        }
    }
}
