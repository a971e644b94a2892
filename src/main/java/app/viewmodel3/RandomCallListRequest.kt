package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

class RandomCallListRequest {
    /** The callers' form: a list type and the unused continuation slot; the list asked for is the same. */
    @Suppress("UNUSED_PARAMETER")
    constructor(type: Int, continuation: Any?) : this()

    constructor()

    suspend operator fun invoke(): Any? {
        return PP_NetManager.getApi().randomCallList()
    }
}
