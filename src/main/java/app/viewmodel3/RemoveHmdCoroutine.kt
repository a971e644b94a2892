/*
 * Removes one HMD entry by id, which is sent to the API as accountId.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

class RemoveHmdCoroutine(
    private val hmdId: Int
) {
    suspend fun invokeSuspend() =
        PP_NetManager.getApi().removeHMD(accountId = hmdId)

}
