/*
 * A no-argument action that reloads person info on the activity's MainViewModel. Only when the
 * application has a recorder does it show the shared RecordedDialog and wire that recorder into
 * it.
 */
package app.auth.ui

import app.callbacks.MomentsCallbackAdapter
import app.dialog.RecordedDialog
import app.viewmodel3.MainViewModel
import com.cytalix.uilib.act.QFMainActivity
import com.cytalix.uselib.app.AppApplication

class ShowRecordedDialogAction(
    private val activity: QFMainActivity
) : () -> Unit {
    override fun invoke() {
        (activity.viewModel as MainViewModel).loadPersonInfo()
        AppApplication.recorder?.also {
            RecordedDialog.getInstance().show()
            RecordedDialog.getInstance().setCallback(MomentsCallbackAdapter(it))
        }
    }
}
