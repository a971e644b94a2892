package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

class RandomCallListRequest {
    suspend operator fun invoke(): Any? {
        return PP_NetManager.getApi().randomCallList()
    }
}
