package friends

import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope

/**
 * The request block of the follower list (fans) page starting after [currentCount] loaded rows;
 * the trailing argument is the callers' unused continuation slot.
 */
class GetFollowerListCoroutine(private val currentCount: Int, continuation: Any?) :
    suspend (CoroutineScope) -> RequestRsp<List<PP_PersonData>> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<List<PP_PersonData>> =
        PP_NetManager.getApi().getFSLB(currentCount = currentCount)
}
