package app.viewmodel3

import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope

/**
 * The request block of the profile edit: nickname, age, mood and gender are all sent on every call;
 * none is optional here. The trailing constructor argument is the continuation slot of the
 * callers' form; it is unused.
 */
class SaveProfileSuspend(
    private val nickName: String,
    private val age: Int,
    private val mood: String,
    private val gender: String?,
    continuation: Any?,
) : suspend (CoroutineScope) -> RequestRsp<String> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<String> = PP_NetManager.getApi().gd_edProfile(
        nickName = nickName,
        age = age,
        mood = mood,
        gender = gender,
    )
}
