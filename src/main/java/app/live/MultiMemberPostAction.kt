/*
 * Handles one callback result by branch: 0 and 1 post failures from an ErrorInfo2's error code to
 * the following-anchor list and the person list, 2 posts a comment list as success to MomentVM,
 * and any other branch reads the entity as a member index in a LiMeMultiOpFragment. Target is
 * typed Any so it can hold either a view model or that fragment.
 */
package app.live

import app.base.model.RequestResult
import com.cytalix.uselib.bianjava.CommentEntity
import app.base.model.failure
import app.base.model.success
import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import app.moment2.MomentVM
import app.viewmodel3.RoomJoinViewModel
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment

// Shared body of several callbacks; branch selects which one runs.
internal class MultiMemberPostAction(
    private val target: Any,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(entity: Any?) {
        when (branch) {
            0 -> {
                val errorInfo = entity as ErrorInfo2
                (target as MultiPlayerViewModel).followingAnchorList.postValue(
                    failure(target, errorInfo.errorCode)
                )
            }
            1 -> {
                val errorInfo = entity as ErrorInfo2
                (target as RoomJoinViewModel).personList.postValue(
                    failure(target, errorInfo.errorCode)
                )
            }
            2 -> (target as MomentVM).commentsLiveData.postValue(
                success(entity as MutableList<CommentEntity>?) as RequestResult<MutableList<CommentEntity>>
            )
            else -> {
                // Any Number is accepted and truncated by toInt, so 3.7 selects index 3.
                val position = (entity as Number).toInt()
                (target as LiMeMultiOpFragment).apply {
                    // A null members list or a null member skips selection, but an index outside
                    // the list still throws from get.
                    this.multiData.members?.get(position)?.let {
                        this.onMemberSelected(this.multiData.roomId, it.roleType, it.accountId)
                    }
                }
            }
        }
    }
}
