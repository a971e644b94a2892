/*
 * Runs one of four actions picked by type, with owner typed Any because the last branch casts it
 * to a fragment: 0 and 2 hand a failure with the ErrorInfo2's errorCode to j on an
 * HmdListViewModel or a DLEndFragmentVM, 1 hands success(p) to j on a PersonInfoViewModel's
 * infoResult, and any other value opens the report dialog for a LiMeAudiencePersonData on a
 * LiMeVideoOpFragment.
 */
package app.viewmodel3

import app.base.model.failure
import app.base.model.success
import app.callbacks.DialogActionClickListener
import app.live.ui.PremiumPublishAction
import app.loading.ErrorInfo2
import app.viewmodel.call.DLEndFragmentVM
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.dialog.LiMeReportDialog
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import com.cytalix.uselib.bianjava.video.LiMeAudiencePersonData
import kotlin.jvm.internal.Lambda

class ReportDialogCallback(
    private val owner: Any,
    private val type: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (type) {
            0 -> {
                val error = p as ErrorInfo2
                val viewModel = owner as HmdListViewModel
                viewModel.hmdResult.j(viewModel.failure(error.errorCode))
            }

            1 -> {
                (owner as PersonInfoViewModel).infoResult.j(success(p))
            }

            2 -> {
                val error = p as ErrorInfo2
                val viewModel = owner as DLEndFragmentVM
                viewModel.enterPriChaResult.j(viewModel.failure(error.errorCode))
            }

            else -> {
                val personData = p as LiMeAudiencePersonData
                val liMeVideoOpFragment = owner as LiMeVideoOpFragment
                // The dialog is built once per fragment and kept in reportDialog; later calls
                // reuse it, so its PremiumPublishAction keeps the personData of the first call,
                // while showReport below receives the current one.
                if (liMeVideoOpFragment.reportDialog == null) {
                    liMeVideoOpFragment.reportDialog = LiMeReportDialog(
                        liMeVideoOpFragment.requireContext(),
                        DialogActionClickListener(liMeVideoOpFragment, 2),
                        PremiumPublishAction(liMeVideoOpFragment, personData)
                    )
                }
                LiMeDelegate.dialogManager.show(liMeVideoOpFragment.reportDialog, false)
                liMeVideoOpFragment.reportDialog?.showReport(personData)
            }
        }
    }
}
