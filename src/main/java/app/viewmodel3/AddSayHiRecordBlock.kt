package app.viewmodel3

import com.cytalix.uselib.bianjava.PaidMessageEntity
import com.cytalix.uselib.bianjava.RequestRsp
import kotlinx.coroutines.CoroutineScope

/** The request block of a say-hi record from a person's page (addSayHiRecordCoroutine). */
class AddSayHiRecordCoroutine(
    private val userId: Int,
    private val greetingId: Int
) : suspend (CoroutineScope) -> RequestRsp<List<PaidMessageEntity>> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<List<PaidMessageEntity>> =
        addSayHiRecordCoroutine(userId, greetingId)
}
