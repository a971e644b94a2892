package app.viewmodel3

import com.blankj.utilcode.util.EncryptUtils
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope

class ChangePwdByCodeCoroutine(
        private val account: String,
        private val newPassword: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Only the new password goes through EncryptUtils.encryptMD5ToString; the account is sent unchanged.
        return PP_NetManager.getApi().changePwdByCode(email = account, newPassword = EncryptUtils.encryptMD5ToString(newPassword))
    }
}
