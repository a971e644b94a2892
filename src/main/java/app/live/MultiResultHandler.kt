/*
 * A callback that picks a branch by the index fixed at construction and casts both the context and
 * the argument to the types that branch needs, so a mismatch throws ClassCastException. Index 2
 * posts a gift-wall failure from an ErrorInfo2. Index 4 forwards a gift response to a two-argument
 * function. Any other index, 3 included, opens member info on a LiMeMultiOpFragment.
 */
package app.live

import app.base.model.PP_RequestResult
import app.base.model.failure
import com.cytalix.uselib.bianjava.IntimateRankInfo
import app.base.model.success
import app.loading.ErrorInfo2
import app.viewmodel3.GiftWallDataVM
import app.viewmodel3.PHBFragmentVM
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment
import com.cytalix.uselib.bianjava.video.LiMeAudiencePersonData
import com.cytalix.uselib.bianjava.video.LiMeMember
import com.cytalix.uselib.bianjava.video.SendVideoGiftRsp

internal class MultiResultHandler<T>(private val context: Any, private val index: Int) :
    (T) -> Unit {
    override fun invoke(p1: T) {
        when (index) {
            // userType is set to 0 before posting, and a null result is posted as success(null).
            0 -> (context as AudienceViewModel).audienceLiveData.setValue(
                success((p1 as LiMeAudiencePersonData?)?.apply { userType = 0 }) as PP_RequestResult<LiMeAudiencePersonData>
            )
            1 -> (context as PHBFragmentVM).intimateRankResult.setValue(success(p1 as MutableList<IntimateRankInfo>))
            2 -> {
                p1 as ErrorInfo2
                val viewModel = context as GiftWallDataVM
                viewModel.videoListLiveData.setValue(viewModel.failure(errorCode = p1.errorCode))
            }
            // The 0 sits where ResultHandler's fallback passes an error code.
            4 -> (context as (Any?, Int) -> Any?).invoke(p1 as SendVideoGiftRsp, 0)
            else -> {
                p1 as LiMeMember
                (context as LiMeMultiOpFragment).apply {
                    showMemberInfo(multiData.roomId, p1.roleType, p1.accountId)
                }
            }
        }
    }
}
