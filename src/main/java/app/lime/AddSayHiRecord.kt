/*
 * Asks the API to record a type-1 say-hi from uid to another account.
 */
package app.lime

import com.cytalix.uselib.net.PP_NetManager

private suspend fun addSayHiRecord(uid: Int,anotherAccountId: Int) =
    PP_NetManager.getApi().addSayHiRecord(accountId = uid, anotherAccountId=anotherAccountId, type=1)
