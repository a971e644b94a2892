package app.moment2

import com.cytalix.uselib.net.PP_NetManager

/** 提交评论。 */
suspend fun submitComment(content: String, momentId: Int) =
    PP_NetManager.getApi().submitComment(momentId = momentId, content = content)
