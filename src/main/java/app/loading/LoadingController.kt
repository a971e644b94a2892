package app.loading

import android.app.Activity
import logging.Logger
import app.scope.ActionScope
import app.ui.view.LoadingDialog
import com.blankj.utilcode.util.a_2

class LoadingController {
    var loader: HttpRequestDelegate? = null

    var loadingDialog: LoadingDialog? = null

    fun endLoading() {
        Logger.log("endLoading.....")
        val dialog = loadingDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Replaces any earlier loader. Start shows this controller's dialog and finish dismisses it.
     */
    fun bindScope(scope: ActionScope) {
        loader = HttpRequestDelegate(scope).apply {
            onStart = SwitchAction(this@LoadingController, 0)
            onFinish = { endLoading() }
        }
    }

    fun startLoading() {
        Logger.log("startLoading.....")
        val activity: Activity? = a_2.b()
        // The dialog is created once and then reused. With no activity and no dialog yet, nothing
        // is shown.
        if (activity != null && loadingDialog == null) {
            loadingDialog = LoadingDialog(activity)
        }
        val dialog = loadingDialog
        if (dialog != null && !dialog.isShowing) {
            dialog.show()
        }
    }
}
