/*
 * Success callback by kind: 0 posts p1 as a CheckRoomJoinEnable to roomJoinEnable; any other kind
 * wraps p1 and casts it unchecked into passwordResetResult, which this file-wide suppression
 * covers.
 */
@file:Suppress("UNCHECKED_CAST")

package app.chat

import app.base.model.RequestResult
import app.base.model.success
import app.base.model.BaseViewModel
import app.viewmodel3.LoginRegisterViewModel
import com.cytalix.uselib.bianjava.CheckRoomJoinEnable

class RoomJoinCheckHandler(private val owner: BaseViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (owner as MessageChatFragmentVM).roomJoinEnable.setValue(
                success(
                    p1 as CheckRoomJoinEnable
                )
            )
            else -> (owner as LoginRegisterViewModel).passwordResetResult.setValue(
                success(p1) as RequestResult<Nothing>
            )
        }
    }
}
