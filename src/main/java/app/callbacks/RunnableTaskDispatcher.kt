package app.callbacks

import com.cytalix.uilib.frag.ClubInFragment

class RunnableTaskDispatcher(val target: Any, val type: Int) : Runnable {
    override fun run() {
        // For any other type, target must be a function with no arguments, and it is invoked.
        when (type) {
            0 -> (target as ClubInFragment).scrollToTop()
            // Type 1 ran inside AppsFlyer (the stand-in does its own work), so nothing here.
            1 -> {}
            else -> (target as ((() -> Any?)?))?.invoke()
        }
    }
}
