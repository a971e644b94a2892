package app.live

import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.bianjava.UserRunTurntableResult
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope

/** The request block of a wheel (turntable) spin in a video room: asks the server for its result. */
class UserWheelCoroutine(private val roomId: Int) : suspend (CoroutineScope) -> RequestRsp<UserRunTurntableResult> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<UserRunTurntableResult> =
        PP_NetManager.getApi().userRunTurntable(roomId = roomId)
}
