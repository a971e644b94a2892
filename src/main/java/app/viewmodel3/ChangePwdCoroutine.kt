package app.viewmodel3

import androidx.media.a_2
import com.cytalix.uselib.net.PP_NetManager

suspend fun SetFragmentVM.changePwdCoroutine(code: String,pwd: String,) =
    PP_NetManager.getApi().changePwdByCode(code = code, pwd = a_2.getMD5(pwd))
