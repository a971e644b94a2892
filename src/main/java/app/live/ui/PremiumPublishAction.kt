/*
 * Handles the submit callback of a content-and-images form in the video op fragment. It turns the
 * submission into a request launched on the fragment's VideoOpViewModel for the audience member
 * chosen when the action was built.
 */
package app.live.ui

import app.live.ActionDispatchLambda
import app.live.DispatchLambda
import app.live.ReportCoroutine2
import app.live.VideoOpViewModel
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import com.cytalix.uselib.bianjava.video.LiMeAudiencePersonData

/**
 * Submits the entered content and images for the account of [personData],
 * with type 2 in a premium room and 1 otherwise.
 */
internal class PremiumPublishAction(
    private val fragment: LiMeVideoOpFragment,
    private val personData: LiMeAudiencePersonData
) : (String, Array<String>) -> Unit {
    override fun invoke(content: String, images: Array<String>) {
        // The cast throws ClassCastException if the fragment's view model is not a
        // VideoOpViewModel.
        val viewModel = fragment.getViewModel() as VideoOpViewModel
        val accountId = personData.getAccountId()
        val postType = if (fragment.videoData.isPremiumRoom()) 2 else 1
        // Both dispatch lambdas are built on the same view model with argument 0. The two booleans
        // are passed as true, in the same shape as the multi-room call in PublishPostAction.
        viewModel.launchRequest(
            ReportCoroutine2(
                accountId,
                content,
                images,
                postType,
                null
            ),
            ActionDispatchLambda(viewModel, 0),
            DispatchLambda(viewModel, 0),
            true,
            true
        )
    }
}
