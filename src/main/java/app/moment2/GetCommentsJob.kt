/*
 * Fetches one page of a moment's comments; page is sent as currentCount.
 */
package app.moment2

import com.cytalix.uselib.net.PP_NetManager

suspend fun getComments(momentId: Int, page: Int) =
    PP_NetManager.getApi().getCommentList(momentId = momentId, currentCount = page)
