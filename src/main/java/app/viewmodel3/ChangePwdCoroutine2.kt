package app.viewmodel3

import androidx.media.a_2
import com.cytalix.uselib.net.PP_NetManager

class ChangePwdCoroutine2(private val oldPwd: String, private val newPwd: String) {
    suspend fun invokeSuspend() =
        PP_NetManager.getApi()
            .changePwdByOld(oldPwd = a_2.b(oldPwd), newPwd = a_2.b(newPwd))

}
