/*
 * Handles a take-anchor failure by showing the server message, or the network error when there is
 * none. In both cases it then calls onMatchStart on the fragment if one exists.
 */
package app.lime

import app.download.ToastUtil
import app.loading.ErrorInfo2
import jm.Tips

internal object TakeAnchorFailHandler : (ErrorInfo2) -> Unit {
    override fun invoke(p1: ErrorInfo2) {
        if (p1.errorMsg!=null){
            ToastUtil.show(p1.errorMsg)
            MultiBeamDelegate.fragment?.onMatchStart()
            return
        }
        ToastUtil.show(Tips.e_internet)
        MultiBeamDelegate.fragment?.onMatchStart()
    }

}
