/*
 * Requests followed users, passing the page as currentCount and a language code of 0.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

suspend fun followUserList(page: Int) =
    PP_NetManager.getApi().hqFollowUserList(currentCount = page, languageCode = 0)
