/*
 * Calls the change-password API with the code and the new password's MD5 hex digest.
 */
package app.viewmodel3

import com.blankj.utilcode.util.EncryptUtils
import com.cytalix.uselib.net.PP_NetManager

suspend fun SetFragmentVM.changePwdCoroutine(code: String,pwd: String,) =
    PP_NetManager.getApi().changePwdByCode(code = code, pwd = EncryptUtils.encryptMD5ToString(pwd))
