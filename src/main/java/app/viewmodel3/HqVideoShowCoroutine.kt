/*
 * Suspends on the hqVideoShowList request, passing page as its anchorId argument.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

suspend fun hqVideoShow(page: Int) = PP_NetManager.getApi().hqVideoShowList(anchorId = page)
