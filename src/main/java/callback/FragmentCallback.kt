package callback

import app.base.model.success
import app.live.AudienceViewModel
import app.live.PersonDataLambda
import app.talvolia.ClickHandler
import com.cytalix.uselib.bianjava.video.LiMeAudiencePersonData
import com.cytalix.uselib.net.PP_NetManager
import com.cytalix.uselib.net.PP_RequestBodyFactory
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.dialog.LiMeReportDialog
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment

/**
 * A user card's report action (LiMeUserInfoDialogV2's callback) in a multi room (kind 2): opens
 * the room's report dialog for the person, created on first use and reused after, as the
 * single-host room's ReportDialogCallback does.
 */
class FragmentCallback(private val owner: Any?, private val kind: Int) : (LiMeAudiencePersonData) -> Unit {

    override fun invoke(person: LiMeAudiencePersonData) {
        val multiOp = owner as LiMeMultiOpFragment
        val dialog = multiOp.reportDialog ?: LiMeReportDialog(
            multiOp.requireContext(),
            ClickHandler(multiOp, kind),
            ReportSubmit(multiOp, person)
        ).also { multiOp.reportDialog = it }
        (dialog.onSubmit as? ReportSubmit)?.person = person
        LiMeDelegate.dialogManager.showDialog(dialog, false)
        // The person is passed on every show, including reuse.
        dialog.showReport(person)
    }

    /** Sends the entered reason and images as a report on the person (report type 0). */
    private class ReportSubmit(
        private val fragment: LiMeMultiOpFragment,
        var person: LiMeAudiencePersonData
    ) : (String, Array<String>?) -> Unit {
        override fun invoke(content: String, images: Array<String>?) {
            val model = fragment.requireViewModel() as AudienceViewModel
            val accountId = person.accountId
            model.launchRequest(
                {
                    PP_NetManager.getApi().report(
                        targetAccountId = accountId,
                        body = PP_RequestBodyFactory.buildReportBody(content, images?.map { it }?.toTypedArray<String?>(), 0)
                    )
                },
                { model.stringLiveData.setValue(success(it)) },
                { PersonDataLambda(model, 0)(it) },
                showLoading = true
            )
        }
    }
}
