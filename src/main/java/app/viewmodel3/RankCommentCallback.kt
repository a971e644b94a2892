/*
 * Runs one of three actions picked by type: 0 wraps a possibly null RankNewInfo in success for a
 * PhbFragmentFollow's rankNewUpdateResult, 1 sets a failure with the ErrorInfo2's errorCode on a
 * RoomJoinViewModel's personList, and any other value finishes a sent comment for a MomentVM. The
 * owner must be of the class its type expects, or the cast throws.
 */
package app.viewmodel3

import app.base.model.RequestResult
import org.greenrobot.eventbus.EventBus
import app.analytics.EventTracker2
import app.base.model.failure
import app.base.model.getStringRes
import app.base.model.success
import app.download.ToastUtil
import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import app.moment2.MomentVM
import com.cytalix.uselib.bianjava.CommentEntity
import com.cytalix.uselib.bianjava.RankNewInfo
import com.dradabex.moment_lib.R
import event.bus.EventMessage
import kotlin.jvm.internal.Lambda

class RankCommentCallback(
    private val owner: BaseViewModel,
    private val type: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (type) {
            0 -> {
                val updateInfo = p as RankNewInfo?
                @Suppress("UNCHECKED_CAST")
                (owner as PhbFragmentFollow).rankNewUpdateResult.setValue(success(updateInfo) as RequestResult<RankNewInfo>)
            }

            1 -> {
                val error = p as ErrorInfo2
                val viewModel = owner as RoomJoinViewModel
                viewModel.personList.setValue(viewModel.failure(error.errorCode))
            }

            else -> {
                // Steps run in order: hide loading, toast comment_success, track send_comment,
                // then post MOMENT_ADD_COMMENT carrying the new comment, which may be null.
                val comment = p as CommentEntity?
                (owner as MomentVM).hideLoading()
                ToastUtil.show(getStringRes(R.string.comment_success))
                EventTracker2.trackEvent("send_comment", null)
                EventBus.getDefault().post(EventMessage("MOMENT_ADD_COMMENT", comment))
            }
        }
    }
}
