/*
 * Suspends while the API applies account uid to become boss, then returns the result.
 */
package app.lime

import com.cytalix.uselib.net.PP_NetManager

suspend fun applyToBeBoss(uid: Int) =
    PP_NetManager.getApi().applyToBeBoss(accountId = uid)
