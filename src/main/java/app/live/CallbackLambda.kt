/*
 * One callback class serves four owner types, and branch decides how owner and the argument are
 * cast: 0 is a RoomJoinViewModel error, 1 is a PersonListViewModel error, 2 is a MomentVM comment,
 * and any other value is a (SendVideoGiftRsp?, Int) function. If a branch is paired with the wrong
 * owner type, invoke throws a ClassCastException.
 */
package app.live

import app.base.model.RequestResult
import com.cytalix.uselib.bianjava.CommentEntity
import com.cytalix.uselib.bianjava.video.SendVideoGiftRsp
import app.loading.ErrorInfo2
import app.base.model.failure
import app.base.model.success
import app.moment2.MomentVM
import app.viewmodel3.PersonListViewModel

class CallbackLambda(
    val owner: Any?,
    val branch: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any = when (branch) {
        0 -> {
            val errorInfo = p1 as ErrorInfo2
            (owner as RoomJoinViewModel).joinResult.setValue(
                owner.failure(errorInfo.errorCode, errorInfo.errorMsg ?: "")
            )
            Unit
        }

        1 -> {
            val errorInfo = p1 as ErrorInfo2
            (owner as PersonListViewModel).personList.setValue(
                owner.failure(errorInfo.errorCode)
            )
            Unit
        }

        2 -> {
            val commentEntity = p1 as CommentEntity?
            (owner as MomentVM).commentLiveData.setValue(success(commentEntity) as RequestResult<CommentEntity>)
            Unit
        }

        else -> {
            val videoGiftRsp = p1 as SendVideoGiftRsp?
            @Suppress("UNCHECKED_CAST")
            (owner as (SendVideoGiftRsp?, Int) -> Unit).invoke(videoGiftRsp, 0)
            Unit
        }
    }
}
