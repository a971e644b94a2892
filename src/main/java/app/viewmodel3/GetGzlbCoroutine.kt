/*
 * Calls getGZLB on the network API, passing the type argument as currentCount.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

suspend fun getGzlb(type: Int) =
    PP_NetManager.getApi().getGZLB(currentCount = type)
