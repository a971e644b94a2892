/*
 * Keeps its own loading dialog and HttpRequestDelegate, separate from the global LoadingState.
 * bindScope wires the delegate's onStart to show the dialog through SwitchAction, and its onFinish
 * to dismiss it.
 */
package app.loading

import com.blankj.utilcode.util.ActivityUtils
import android.app.Activity
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import app.ui.view.LoadingDialog

class LoadingController {
    var loader: HttpRequestDelegate? = null

    var loadingDialog: LoadingDialog? = null

    /** The scope the loader was last bound to; the dialogs drop it when they close. */
    var boundScope: CoroutineScope? = null

    fun endLoading() {
        Logger.log("endLoading.....")
        val dialog = loadingDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun bindScope(scope: CoroutineScope) {
        boundScope = scope
        // Each call makes a new delegate that replaces the previous one in loader.
        loader = HttpRequestDelegate(scope).apply {
            onStart = { SwitchAction(this@LoadingController, 0).invoke() }
            onFinish = { endLoading() }
        }
    }

    fun startLoading() {
        Logger.log("startLoading.....")
        val activity: Activity? = ActivityUtils.getTopActivity()
        // The dialog is built once from the top activity and then reused. If there is no top
        // activity and no dialog yet, nothing is shown.
        if (activity != null && loadingDialog == null) {
            loadingDialog = LoadingDialog(activity)
        }
        val dialog = loadingDialog
        if (dialog != null && !dialog.isShowing) {
            dialog.show()
        }
    }
}
