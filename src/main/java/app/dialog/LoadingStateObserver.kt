/*
 * Turns one-shot Boolean events into showing or hiding the host fragment's LoadingDialog. Only a
 * fresh event carrying true starts loading. Anything else, including a redelivered event that is
 * already handled, dismisses the dialog and drops it.
 */
package app.dialog

import androidx.lifecycle.Observer
import app.base.model.Event
import logging.Logger
import app.ui.view.LoadingDialog
import com.cytalix.uselib.dialog.TopVMDialogFragment

class LoadingStateObserver(private val host: TopVMDialogFragment<*, *>) :
    Observer<Event<Boolean>?> {
    override fun onChanged(booleanEvent: Event<Boolean>?) {
        if (booleanEvent != null) {
            // An event is consumed once; an already handled event ends the loading state
            val content = if (booleanEvent.handled) {
                null
            } else {
                booleanEvent.handled = true
                booleanEvent.content
            }
            // Example: a fresh Event(true) is marked handled and shows the dialog. If the same
            // event arrives again, content is null, so the dialog is dismissed instead.
            if (content != null && booleanEvent.content) {
                Logger.log("startLoading.....")
                // The dialog is only created while the host is attached to an activity, so with no
                // activity and no earlier dialog nothing is shown.
                host.activity?.let {
                    if (host.loadingDialog == null) {
                        host.loadingDialog = LoadingDialog(it)
                    }
                }
                host.loadingDialog.apply {
                    this?.setCancelable(true)
                }?.takeIf { !it.isShowing }?.show()
            } else {
                Logger.log("endLoading.....")
                host.loadingDialog?.apply {
                    if (isShowing) {
                        this.dismiss()
                    }
                }
                // Cleared so that the next start builds a new LoadingDialog.
                host.loadingDialog = null
            }
        }
    }
}
