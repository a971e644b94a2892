package app.viewmodel3

import com.blankj.utilcode.util.EncryptUtils
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope

class BindEmailCoroutine(
        private val email: String,
        private val password: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The password passes through EncryptUtils.encryptMD5ToString before sending; the email itself is sent unchanged.
        return PP_NetManager.getApi().bindEmail(code = email, password = EncryptUtils.encryptMD5ToString(password))
    }
}
