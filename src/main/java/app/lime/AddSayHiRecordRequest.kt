package app.lime

import com.cytalix.uselib.bianjava.PaidMessageEntity
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope

/**
 * Request block that records a greeting sent with a gift from the host's card (send type 1).
 */
class AddSayHiRecord(
    private val anchorId: Int,
    private val giftId: Int
) : suspend (CoroutineScope) -> RequestRsp<List<PaidMessageEntity>> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<List<PaidMessageEntity>> =
        PP_NetManager.getApi().addSayHiRecord(anchorId = anchorId, giftId = giftId, sendGiftType = 1)
}
