/*
 * Suspends on the rich-user ranking request, passing page as its rankType argument.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

suspend fun getDeluxeList(page: Int) = PP_NetManager.getApi().getRankRichUserList(rankType = page)
