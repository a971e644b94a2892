package app.moment2

import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.net.PP_NetManager

/** 关注或取消关注。 */
suspend fun followAnchor(anchorId: Int, follow: Boolean): RequestRsp<String> =
    if (follow) PP_NetManager.getApi().follow(anchorId = anchorId)
    else PP_NetManager.getApi().cancelFollow(anchorId = anchorId)
