/*
 * This is the multi-op counterpart of PremiumPublishAction: the submitted content and images
 * become a request on the AudienceViewModel, with no post type argument.
 */
package app.live.ui

import app.live.AudienceViewModel
import app.live.PersonDataLambda
import app.live.ReportCoroutine
import app.live.ReportDialogLambda
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment
import com.cytalix.uselib.bianjava.video.LiMeAudiencePersonData

/**
 * Submits the entered content and images for the account of [personData].
 */
internal class PublishPostAction(
    private val fragment: LiMeMultiOpFragment,
    private val personData: LiMeAudiencePersonData
) : (String, Array<String>) -> Unit {
    override fun invoke(content: String, images: Array<String>) {
        val model = fragment.getViewModel() as AudienceViewModel
        val accountId = personData.getAccountId()
        // The account id is fixed by the person data given when this action was built, not read at
        // submit time. The null and the two true flags are passed through unchanged.
        model.launchRequest(
            ReportCoroutine(accountId, content, images, null),
            ReportDialogLambda(model, 0),
            PersonDataLambda(model, 0),
            true,
            true
        )
    }
}
