/*
 * Reacts to a loaded account profile by storing it on the honor fragment, showing its lit
 * gift-wall count and, when the account id differs from the one already held, asking the
 * person-detail view model for that account's gift wall and event labels. The fragment's fromType
 * field is the shared state: it holds the last account id and decides whether the two requests run
 * again.
 */
package app.callbacks

import com.cytalix.uselib.bianjava.RequestRsp
import androidx.lifecycle.Observer
import com.cytalix.uilib.frag.AnchorDetailsHonorFragment
import com.cytalix.uselib.bianjava.PP_PersonData
import app.base.model.RequestResult
import app.viewmodel3.AnchorGiftWallCoroutine
import app.viewmodel3.ListUpdateLambda2
import app.viewmodel3.PersonDetailViewModel

/**
 * AnchorDetailsHonorFragment 的账号信息回调：更新礼物墙点亮数，账号变化时重新请求礼物墙与活动标签。
 */
class AnchorHonorObserver(
    val fragment: AnchorDetailsHonorFragment,
) : Observer<RequestResult<*>> {
    override fun onChanged(it: RequestResult<*>) {

        if (it.success) {
            val old = fragment.fromType
            // A failed result skips this whole block, so the previous personData and fromType stay
            // in place.
            fragment.personData = it.data as PP_PersonData?
            fragment.fromType = fragment.personData?.accountId ?: 0
            fragment.personData?.also { personData ->
                fragment.binding!!.tvGiftWallCount.text = personData.giftWallLightedCount.toString()
            }
            // An old value of 0 counts as a change, so the first success always loads; if old is
            // 123 and the new id is also 123, nothing is requested.
            if (old == 0 || old != fragment.fromType)
                with(fragment.mViewModel as PersonDetailViewModel){
                    // The coroutine runs with the view model as receiver; its response is cast to
                    // a list response and handed to ListUpdateLambda2 bound to the same view
                    // model.
                    launchRequest({ AnchorGiftWallCoroutine(fragment.fromType).invoke(this) as RequestRsp<List<Any>?> }, ListUpdateLambda2(this))
                    getAnchorEventLabelList(fragment.fromType)
                }
        }
    }
}
