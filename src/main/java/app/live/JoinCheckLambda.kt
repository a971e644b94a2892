/*
 * Turns a room-join check response into a joinResult value on RoomJoinViewModel, and emits the
 * original player data when joining is allowed.
 */
package app.live

import com.cytalix.uselib.bianjava.CheckRoomJoinEnable
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import jm.Tips
import app.base.model.failure
import app.base.model.success

class JoinCheckLambda(
    val viewModel: RoomJoinViewModel,
    val data: LiMeMultiPlayerData
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val enable = p1 as CheckRoomJoinEnable?
        val handled: Unit? = enable?.let {
            if (enable.isCanJoin) {
                viewModel.joinResult.j(success(data))
            } else {
                // A refusal uses code -2 and the reason resource id as text; for example, id 42
                // becomes "42".
                viewModel.joinResult.j(viewModel.failure(-2, enable.reasonStrResId.toString()))
            }
        }
        // A null response falls back to code -1 with the network tip text.
        handled ?: viewModel.joinResult.j(
            viewModel.failure(-1, Tips.e_internet)
        )

        return Unit
    }
}
