/*
 * Three-way callback: 0 posts a string as success to an AudienceViewModel, 1 posts an error-code
 * failure to a CostRecordViewModel, and any other branch opens the report dialog for a user from a
 * LiMeMultiOpFragment.
 */
package app.live

import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.dialog.LiMeReportDialog
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment
import com.cytalix.uselib.bianjava.video.LiMeAudiencePersonData
import app.loading.ErrorInfo2
import app.base.model.failure
import app.base.model.success
import app.talvolia.ClickHandler
import app.live.ui.PublishPostAction
import app.viewmodel3.CostRecordViewModel

class ReportDialogLambda(
    val owner: Any?,
    val branch: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any = when (branch) {
        0 -> {
            val str = p1 as String?
            (owner as AudienceViewModel).stringLiveData.j(
                success(str)
            )
            Unit
        }

        1 -> {
            val errorInfo = p1 as ErrorInfo2
            (owner as CostRecordViewModel).costRecords.j(
                owner.failure(errorInfo.errorCode)
            )
            Unit
        }

        else -> {
            // This cast is non-null, so a null user throws here.
            val btUserData = p1 as LiMeAudiencePersonData
            val multiOpFragment = owner as LiMeMultiOpFragment
            // The dialog is created on first use and cached in the fragment's mReportDialog, so
            // later calls reuse the same instance and the handlers it was built with.
            val navigateEvent = if (multiOpFragment.mReportDialog == null) {
                LiMeReportDialog(
                    multiOpFragment.requireContext(),
                    ClickHandler(multiOpFragment, 2),
                    PublishPostAction(multiOpFragment, btUserData)
                )
                    .also { multiOpFragment.mReportDialog = it }
            } else {
                multiOpFragment.mReportDialog
            }
            // The dialog manager shows the dialog with false as the second argument, and only then
            // does showReport load this user's data into it.
            LiMeDelegate.getDialogManager().show(navigateEvent, false)
            multiOpFragment.mReportDialog?.showReport(btUserData)
            Unit
        }
    }
}
