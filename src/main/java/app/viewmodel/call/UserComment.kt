/*
 * Submits a score and a comment type for a target. Any exception is caught and ignored, so the
 * caller never learns of a failure.
 */
package app.viewmodel.call

import com.cytalix.uselib.net.PP_NetManager

suspend fun userComment(commentTargetId: Int, score: Int, commentType: Int) {
    try {
        val api = PP_NetManager.getApi()
        api.userComment(commentTargetId = commentTargetId, score = score, commentType = commentType)
    } catch (e: Exception) {
    }
}
