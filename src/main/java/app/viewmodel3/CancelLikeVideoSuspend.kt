/*
 * Each invocation calls canclelikeVideoshow on PP_NetManager's API with the stored videoId.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

internal class CancelLikeVideoSuspend(
    private val videoId: Int,
) {
    internal suspend operator fun invoke() = PP_NetManager.getApi().canclelikeVideoshow(videoShowId = videoId)
}
