/*
 * Dispatches one callback value by kind, each kind casting owner and the value to its own types.
 * Kind 0 publishes an error as a failure, kind 1 publishes a room-join check as success, kind 2
 * reacts to a join error, and every other kind publishes a PP_EnterPriChaData as success.
 */
package app.viewmodel3

import event.bus.EventMessage
import event.bus.EventBusHelper
import app.base.model.failure
import app.base.model.success
import app.loading.ErrorInfo2
import app.lime.MultiBeamDelegate
import app.viewmodel.call.RequestCallViewModel
import com.cytalix.uselib.bianjava.CheckRoomJoinEnable
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.multi.LiMeMultiData

class EventHandlerLambda(private val owner: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val owner = owner
        when (kind) {
            0 -> {
                val it = p1 as ErrorInfo2
                val viewModel = owner as IntEventViewModel
                viewModel.errorCodeEvents.setValue(viewModel.failure(it.errorCode, it.errorMsg ?: ""))
            }

            1 -> (owner as RoomJoinViewModel).joinEnable.setValue(
                success(p1 as CheckRoomJoinEnable)
            )

            // Codes -105 and -199 only post a bus event; any other code is passed on with the room
            // id as multi-beam data.
            2 -> when ((p1 as ErrorInfo2).errorCode) {
                -105 -> {
                    EventBusHelper.post(EventMessage("EVENT_LIVE_BE_REMOVE"))
                }

                -199 -> {
                    EventBusHelper.post(EventMessage("EVENT_LIVE_BE_BLOCK"))
                }

                else -> {
                    val multiData = LiMeMultiData().also {
                        // For kind 2 the owner is the room id, an Int, not a view model.
                        it.roomId = owner as Int
                        it.joinRoomErrorCode = p1.errorCode
                    }
                    MultiBeamDelegate.refreshMultiData(multiData)
                }
            }


            else -> (owner as RequestCallViewModel).enterPriChaData.setValue(
                success(p1 as PP_EnterPriChaData)
            )
        }
    }
}
