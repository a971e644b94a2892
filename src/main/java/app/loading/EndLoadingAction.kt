/*
 * Dismisses the shared LoadingState dialog if it exists and is showing; otherwise only logs.
 */
package app.loading

import logging.Logger

object EndLoadingAction : Function0<Unit> {
    override fun invoke() {
        Logger.log("endLoading.....")
        val dialog = LoadingState.loadingDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
