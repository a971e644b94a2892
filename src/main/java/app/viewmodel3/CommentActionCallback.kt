/*
 * Runs one of three actions picked by type at construction: 0 sets a failure with the ErrorInfo2's
 * errorCode on a PhbFragmentFollow's rankNewUpdateResult, 1 wraps a possibly null gift-video list
 * in success for a GiftWallDataVM's videoListLiveData, and any other value hides a MomentVM's
 * loading and toasts a comment error. The owner must be of the class its type expects, or the cast
 * throws ClassCastException.
 */
package app.viewmodel3

import app.base.model.RequestResult
import app.base.model.failure
import app.base.model.getStringRes
import app.base.model.success
import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import app.moment2.MomentVM
import app.download.ToastUtil
import com.dradabex.moment_lib.R
import kotlin.jvm.internal.Lambda

class CommentActionCallback(
    private val owner: BaseViewModel,
    private val type: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (type) {
            0 -> {
                val error = p as ErrorInfo2
                val viewModel = owner as PhbFragmentFollow
                viewModel.rankNewUpdateResult.setValue(viewModel.failure(error.errorCode))
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val gifts = p as List<com.cytalix.uselib.bianjava.PP_VideoShowData>?
                @Suppress("UNCHECKED_CAST")
                (owner as GiftWallDataVM).videoListLiveData.setValue(success(gifts) as RequestResult<List<com.cytalix.uselib.bianjava.PP_VideoShowData>>)
            }

            else -> {
                val error = p as ErrorInfo2
                (owner as MomentVM).hideLoading()
                // Error code -124 picks the comment_remind_delete string; every other code,
                // including 0, falls back to comment_failed.
                ToastUtil.show(getStringRes(
                    if (error.errorCode == -124) R.string.comment_remind_delete else R.string.comment_failed
                ))
            }
        }
    }
}
