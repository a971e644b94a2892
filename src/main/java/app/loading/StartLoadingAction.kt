/*
 * Shows the shared LoadingState dialog, creating it on the top activity the first time. Later
 * calls reuse that dialog and skip show() while it is visible.
 */
package app.loading

import com.blankj.utilcode.util.ActivityUtils
import android.app.Activity
import logging.Logger
import app.ui.view.LoadingDialog

object StartLoadingAction : Function0<Unit> {
    override fun invoke() {
        Logger.log("startLoading.....")
        val activity: Activity? = ActivityUtils.getTopActivity()
        if (activity != null && LoadingState.loadingDialog == null) {
            LoadingState.loadingDialog = LoadingDialog(activity)
        }
        val dialog = LoadingState.loadingDialog
        if (dialog != null && !dialog.isShowing) {
            dialog.show()
        }
    }
}
