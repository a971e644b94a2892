package app.viewmodel3

import com.blankj.utilcode.util.EncryptUtils
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.net.PP_NetManager
import com.cytalix.uselib.net.PP_RequestBodyFactory
import kotlinx.coroutines.CoroutineScope

// Request blocks for BaseViewModel.launchRequest: each sends one request and returns its response.
// The trailing constructor argument is the continuation slot of the callers' form; it is unused.
// T is the data type the caller's success handler takes (the response is cast to it).

/** Sets the private-chat message and gift notices together (one switch for both). */
class ChangeMessagePushSwitchCoroutine<T>(private val switchValue: Int, continuation: Any?) :
    suspend (CoroutineScope) -> RequestRsp<T> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<T> {
        val params = mapOf("noticePrivateChatMessageStatus" to switchValue, "noticePrivateChatGiftStatus" to switchValue)
        @Suppress("UNCHECKED_CAST")
        return PP_NetManager.getApi().modifyPersonalSettings(body = PP_RequestBodyFactory.buildJsonRequestBody(params)) as RequestRsp<T>
    }
}

/** Sets the notice for followed users starting a live stream. */
class LiveStartPushSwitchCoroutine<T>(private val switchValue: Int, continuation: Any?) :
    suspend (CoroutineScope) -> RequestRsp<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<T> = liveStartPushSwitch(switchValue) as RequestRsp<T>
}

/** Sets the notice for followed users coming online. */
class OnlinePushSwitchCoroutine<T>(private val on: Int, continuation: Any?) :
    suspend (CoroutineScope) -> RequestRsp<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<T> = changeOnlinePushSwitch(on) as RequestRsp<T>
}

/** Sets a new password with the e-mail code checked before (reset page). */
class ChangePwdCoroutine<T>(private val account: String, private val newPassword: String, continuation: Any?) :
    suspend (CoroutineScope) -> RequestRsp<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<T> =
        PP_NetManager.getApi().changePwdByCode(email = account, newPassword = EncryptUtils.encryptMD5ToString(newPassword)) as RequestRsp<T>
}

/** Checks the e-mail code that allows a password reset. */
class ForgotPwdResetCodeCoroutine<T>(private val email: String, private val code: String, continuation: Any?) :
    suspend (CoroutineScope) -> RequestRsp<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<T> =
        PP_NetManager.getApi().forgotPwdResetCode(email = email, code = code) as RequestRsp<T>
}

/** Likes (liked true) or unlikes a moment. */
class LikeMomentCoroutine<T>(private val momentId: Int, continuation: Any?, private val liked: Boolean) :
    suspend (CoroutineScope) -> RequestRsp<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<T> = likeMoment(liked, momentId) as RequestRsp<T>
}

/** Fetches one page of an anchor's gift wall of the given type. */
class GiftWallFetchCoroutine<T>(
    private val anchorId: Int,
    private val page: Int,
    private val viewModel: Any?,
    private val type: Int,
    continuation: Any?
) : suspend (CoroutineScope) -> RequestRsp<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<T> =
        PP_NetManager.getApi().getGiftWallList(anchorId = anchorId, pageStart = page, dataType = type) as RequestRsp<T>
}
