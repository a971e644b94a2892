/*
 * Callback that dispatches on kind to the receiver held in target, casting both target and arg for
 * each branch. Its branches cache a list and signal a boolean, post a rank result, post a
 * gift-wall failure, or merge a translation result into a multi-op fragment's selected item. That
 * last branch then refreshes the item's row on the UI thread.
 */
package app.live

import app.base.model.RequestResult
import com.blankj.utilcode.util.ThreadUtils
import app.actions.UserSession
import app.analytics.EventTracker2
import app.base.model.ResultFactory
import app.loading.ErrorInfo2
import app.viewmodel3.GiftWallDataVM
import app.viewmodel3.PhbFragmentFollow
import androidx.recyclerview.widget.RecyclerView
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment
import com.cytalix.uselib.bianjava.RankNewInfo
import com.cytalix.uselib.bianjava.multi.LiMeMultiTextData
import org.json.JSONObject

/**
 * kind 0: AudienceViewModel -> store the list in UserSession, booleanLiveData <- true
 * kind 1: PhbFragmentFollow -> rankNewResult <- success(RankNewInfo)
 * kind 2: GiftWallDataVM -> videoListLiveData <- failure(error code)
 * else: LiMeMultiOpFragment -> apply the translation result to the selected item
 */
class MultiOpLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The list goes into shared UserSession state before the flag fires, so observers
                // of booleanLiveData can read it.
                UserSession.cachedList = arg as List<*>?
                (target as AudienceViewModel).booleanLiveData.setValue(true)
            }
            1 -> {
                val rankNewInfo = arg as RankNewInfo?
                (target as PhbFragmentFollow).rankNewResult
                    .setValue(ResultFactory.success(rankNewInfo) as RequestResult<RankNewInfo>)
            }
            2 -> {
                val err = arg as ErrorInfo2
                val vm = target as GiftWallDataVM
                // Only the error code is forwarded, and the message slot is null.
                vm.videoListLiveData.setValue(
                    ResultFactory.failure(
                        vm,
                        err.errorCode,
                        null,
                    )
                )
            }
            else -> {
                // The arg must be a non-null LiMeMultiTextData.
                val result = arg as LiMeMultiTextData
                val fragment = target as LiMeMultiOpFragment
                (fragment.mData!!.getItem(fragment.position) as LiMeMultiTextData?)
                    ?.translationType = result.translationType
                (fragment.mData!!.getItem(fragment.position) as LiMeMultiTextData?)
                    ?.transContent = result.transContent
                // Translation type 2 is tracked as a success event, and any other type removes the
                // position from selectedPositions.
                if (result.translationType != 2) {
                    fragment.mData
                        ?.selectedPositions
                        ?.remove(fragment.position)
                } else {
                    val params = JSONObject()
                    params.put("from", "multibeam")
                    EventTracker2.trackEvent("translate_danmu_success", params)
                }
                // notifyItemChanged is posted through ThreadUtils so the adapter is touched on the
                // UI thread.
                ThreadUtils.runOnUiThread { (fragment.mData as RecyclerView.Adapter<*>?)?.notifyItemChanged(fragment.position) }
            }
        }
    }
}
