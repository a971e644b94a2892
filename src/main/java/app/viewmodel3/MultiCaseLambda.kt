/*
 * Delivers one callback value according to kind. Kind 0 and any kind other than 1 or 2 turn an
 * ErrorInfo2 into a failure on a room-join or private-call view model. Kind 1 wraps a
 * PrivateGiftEntity in a successful RequestResult and passes it to a function target. Kind 2 posts
 * a comment list to a MomentVM.
 */
package app.viewmodel3

import app.base.model.RequestResult
import app.base.model.failure
import app.base.model.success
import app.loading.ErrorInfo2
import app.moment2.MomentVM
import app.viewmodel.call.RequestCallViewModel
import com.cytalix.uselib.bianjava.PrivateGiftEntity

class MultiCaseLambda(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {

        when(kind){

            0 -> {

                val info = it as ErrorInfo2

                val vm = target as RoomJoinViewModel

                // The join failure carries both the error code and the message, with code 4.
                vm.joinEnable.setValue(failure(vm, info.errorCode, info.errorMsg, 4))
            }

            1 -> {

                val pgData = it as PrivateGiftEntity

                val result = RequestResult(true, pgData)

                (target as (RequestResult<PrivateGiftEntity>) -> Unit)(result)

            }

            2 -> {

                @Suppress("UNCHECKED_CAST")
                val list = it as MutableList<com.cytalix.uselib.bianjava.CommentEntity>

                (target as MomentVM).commentsLiveData.setValue(success(list))

            }

            else -> {

                val info = it as ErrorInfo2

                val vm = target as RequestCallViewModel

                // Unlike kind 0, this failure drops the error message by passing null and uses
                // code 6.
                vm.enterPriChaData.setValue(failure(vm, info.errorCode, null, 6))

            }

        }

    }

}
