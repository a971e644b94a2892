/*
 * Listener for multi-anchor events; implementers must handle selection, while index changes
 * default to doing nothing.
 */
package app.webbridge

import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor

/**
 * 多人连麦 监听
 */
interface MultiAnchorListener : BaseAnchorListener {

    fun onAnchorSelected(anchor: LiMeMultiAnchor)

    fun onAnchorIndexChanged(index: Int, anchor: LiMeMultiAnchor) {}
}
