/*
 * Sends a like for the video show with the given id.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

suspend fun likeVideoShowCoroutine(videoId: Int) =
    PP_NetManager.getApi().likeVideoshow(videoShowId = videoId)
