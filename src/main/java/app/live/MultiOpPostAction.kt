/*
 * Dispatches one callback result by branch to a view model or a fragment, and can also act as a
 * dialog dismiss listener. Branches 0 and 2 post multi-player and person lists as success, 1 and 3
 * post failures from an ErrorInfo2, and any other branch reads the entity as a Boolean and
 * refreshes the LiMeMultiOpFragment only when it is false.
 */
package app.live

import android.content.DialogInterface
import app.base.model.RequestResult
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import app.base.model.failure
import app.base.model.success
import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import app.moment2.MomentVM
import app.viewmodel3.IntEventViewModel
import app.viewmodel3.RoomJoinViewModel
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment

// Shared body of several callbacks; branch selects which one runs.
internal class MultiOpPostAction(
    private val target: Any,
    private val branch: Int
) : (Any?) -> Unit, DialogInterface.OnDismissListener {
    /** The combo dialog's dismissCallback (LiMeMultiOpFragment): the default branch. */
    constructor(fragment: LiMeMultiOpFragment) : this(fragment, 4)

    /** The combo dialog was dismissed: the default branch with false, so the fragment refreshes. */
    override fun onDismiss(dialog: DialogInterface?) = invoke(false)

    override fun invoke(entity: Any?) {
        // An instance built through the fragment constructor carries branch 4, which reaches the
        // else path.
        when (branch) {
            0 -> (target as MultiPlayerViewModel).multiPlayerList.postValue(
                success(entity as List<LiMeMultiPlayerData>?) as RequestResult<List<LiMeMultiPlayerData>>
            )
            1 -> {
                // This failure carries both the error code and the error message.
                val errorInfo = entity as ErrorInfo2
                (target as IntEventViewModel).successCountEvents.postValue(
                    failure(target, errorInfo.errorCode, errorInfo.errorMsg)
                )
            }
            2 -> (target as RoomJoinViewModel).personList.postValue(
                success(entity as List<PP_PersonData>?) as RequestResult<List<PP_PersonData>>
            )
            3 -> {
                val errorInfo = entity as ErrorInfo2
                (target as MomentVM).commentsLiveData.postValue(
                    failure(target, errorInfo.errorCode)
                )
            }
            else -> if (!(entity as Boolean)) (target as LiMeMultiOpFragment).refreshView(true)
        }
    }
}
