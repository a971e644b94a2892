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
    val this_: AnchorDetailsHonorFragment,
) : Observer<RequestResult<*>> {
    override fun onChanged(it: RequestResult<*>) {

        // On failure, personData and fromType keep their previous values.
        if (it.success) {
            // fromType holds the account id here, and old keeps the previous one to detect a
            // change.
            val old = this_.fromType
            this_.personData = it.data as PP_PersonData?
            this_.fromType = this_.personData?.accountId ?: 0
            this_.personData?.also { personData ->
                this_.binding!!.tvGiftWallCount.text = personData.giftWallLightedCount.toString()
            }
            // The reload happens on first load (old is 0) or when the id changes. The same id does
            // not reload, but 0 followed by 0 does.
            if (old == 0 || old != this_.fromType)
                with(this_.mViewModel as PersonDetailViewModel){
                    launchRequest({ AnchorGiftWallCoroutine(this_.fromType).invoke(this) as RequestRsp<List<Any>?> }, ListUpdateLambda2(this))
                    getAnchorEventLabelList(this_.fromType)
                }
        }
    }
}
