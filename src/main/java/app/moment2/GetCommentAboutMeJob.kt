/*
 * Fetches comments related to the current user through the shared network API.
 */
package app.moment2

import com.cytalix.uselib.net.PP_NetManager

suspend fun getCommentAboutMe() =
    PP_NetManager.getApi().getCommentAboutMe()
