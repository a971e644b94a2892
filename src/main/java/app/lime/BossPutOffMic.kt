package app.lime

import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope

/**
 * Request block that takes the boss off the mic of roomId; the API result is returned as is.
 */
class BossPutOffMic(private val roomId: Int) : suspend (CoroutineScope) -> RequestRsp<String> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<String> =
        PP_NetManager.getApi().bossPutOffMic(roomId = roomId)
}
