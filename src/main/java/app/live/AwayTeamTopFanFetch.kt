package app.live

import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.bianjava.video.LiMeVideoPkTopFan
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope

/**
 * Request block for a view model's launchRequest: the top fans of one side of a PK, by that
 * side's room and host. session overrides the signed-in session when not null.
 */
class AwayTeamTopFanCoroutine(
    private val roomId: Int,
    private val hostId: Int,
    private val session: String?
) : suspend (CoroutineScope) -> RequestRsp<List<LiMeVideoPkTopFan>> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<List<LiMeVideoPkTopFan>> =
        if (session == null) {
            PP_NetManager.getApi().videoGetPkTopFan(roomId = roomId, hostId = hostId)
        } else {
            PP_NetManager.getApi().videoGetPkTopFan(roomId = roomId, hostId = hostId, session = session)
        }
}
