/*
 * Handles a failed apply-to-boss request by its error code. Three codes get fixed handling. Any
 * other code triggers one retry, and a network-error toast follows only if that retry also fails.
 */
package app.lime

import app.download.ToastUtil
import app.loading.ErrorInfo2
import com.blankj.utilcode.util.n_2
import jm.Tips

internal class ErrorCodeHandler(val second: Boolean, val uid: Int) : (ErrorInfo2) -> Unit {
    override fun invoke(e: ErrorInfo2) {
        n_2.a(e.errorCode)
        if (e.errorCode == -82) {
            ToastUtil.show(Tips.e_force_down_mic)
            return
        }
        if (e.errorCode == -78) {
            ToastUtil.show(Tips.e_has_boss)
            return
        }
        // Code -25 clears the fragment's panels instead of showing a toast. If there is no
        // fragment, the handler returns silently.
        if (e.errorCode == -25) {
            MultiBeamDelegate.fragment?.clearPanels()
            return
        }

        // Retry once; only the second failure shows the network error
        if (second == false) {
            val self = this@ErrorCodeHandler
            // The retry passes second=true, so a further failure shows a toast instead of retrying
            // again. If httpDelegate is null, nothing runs and nothing is shown.
            AppContainer.container.httpDelegate?.request(
                serverCall = { applyToBeBoss(self.uid) },
                onSuccess = NoOpUnitAction,
                onError = ErrorCodeHandler(true, uid)
            )
            return
        }
        ToastUtil.show(Tips.e_internet)
    }
}
