/*
 * Fetches one page of the friends list, sending the page number as currentCount.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

suspend fun friendsListCoroutine(page: Int) = PP_NetManager.getApi().getFSLB(currentCount = page)
