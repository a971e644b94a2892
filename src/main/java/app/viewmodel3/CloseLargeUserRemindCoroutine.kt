/*
 * Asks the server to stop the large-user reminder of the given type, sent as dialogType.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

private suspend fun closeLargeUserRemindCoroutine(remindType: Int): Any? {
    val api = PP_NetManager.getApi()
    return api.largeUserCloseDialogRemind(dialogType = remindType)
}
