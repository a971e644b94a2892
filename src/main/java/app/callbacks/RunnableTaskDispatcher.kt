package app.callbacks

import com.appsflyer.internal.AFj1nSDK
import com.cytalix.uilib.frag.ClubInFragment

class RunnableTaskDispatcher(val target: Any, val type: Int) : Runnable {
    override fun run() {
        // For any other type, target must be a function with no arguments, and it is invoked.
        when (type) {
            0 -> (target as ClubInFragment).scrollToTop()
            1 -> AFj1nSDK.a(target as AFj1nSDK)
            else -> (target as ((() -> Any?)?))?.invoke()
        }
    }
}
