package app.callbacks

import app.base.model.success
import app.viewmodel3.CallHistoryViewModel
import com.cytalix.uselib.bianjava.CheckRoomJoinEnable

/** Kind 1: the call history's room-join check answered; the answer goes to joinEnable. */
class ResultLambda(private val owner: Any, private val kind: Int) : (CheckRoomJoinEnable) -> Unit {
    override fun invoke(result: CheckRoomJoinEnable) {
        when (kind) {
            1 -> (owner as CallHistoryViewModel).joinEnable.setValue(success(result))
        }
    }
}
