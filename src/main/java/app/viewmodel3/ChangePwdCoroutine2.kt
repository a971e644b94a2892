/*
 * Changes the password by sending MD5 hex digests of the old and new passwords, not the plain
 * text, to the API.
 */
package app.viewmodel3

import com.blankj.utilcode.util.EncryptUtils
import com.cytalix.uselib.net.PP_NetManager

class ChangePwdCoroutine2(private val oldPwd: String, private val newPwd: String) {
    suspend fun invokeSuspend() =
        PP_NetManager.getApi()
            .changePwdByOld(oldPassword = EncryptUtils.encryptMD5ToString(oldPwd), newPassword = EncryptUtils.encryptMD5ToString(newPwd))

}
