/*
 * Fetches comment details; the momentId argument is sent as the API's commentId.
 */
package app.moment2

import com.cytalix.uselib.net.PP_NetManager

suspend fun getCommentDetails(momentId: Int) =
    PP_NetManager.getApi().getCommentDetails(commentId = momentId)
