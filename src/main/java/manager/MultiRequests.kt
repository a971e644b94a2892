package manager

import app.lime.RequestLauncher
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope
import logging.Logger

/**
 * Requests of the multi-beam seat screen. The screen binds its lifecycle scope in initView, so
 * requests end with the screen.
 */
object MultiRequests {
    val requester = Requester()

    class Requester {
        var launcher: RequestLauncher? = null

        fun bind(scope: CoroutineScope) {
            launcher = RequestLauncher(scope)
        }
    }
}

/** Closes this user's mic in roomId on the server. The second argument is unused. */
class MuteRequest(private val roomId: Int, private val unused: Any?) : suspend (CoroutineScope) -> RequestRsp<String> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<String> =
        PP_NetManager.getApi().memberCloseMic(roomId = roomId)
}

/** Opens this user's mic in roomId on the server. The second argument is unused. */
class UnmuteRequest(private val roomId: Int, private val unused: Any?) : suspend (CoroutineScope) -> RequestRsp<String> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<String> =
        PP_NetManager.getApi().memberOpenMic(roomId = roomId)
}

class MuteCallback private constructor() : (String) -> Unit {
    override fun invoke(result: String) {
        Logger.d("memberCloseMic-- $result")
    }

    companion object {
        @JvmField
        val INSTANCE = MuteCallback()
    }
}

class UnmuteCallback private constructor() : (String) -> Unit {
    override fun invoke(result: String) {
        Logger.d("memberOpenMic-- $result")
    }

    companion object {
        @JvmField
        val INSTANCE = UnmuteCallback()
    }
}
