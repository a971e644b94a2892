/*
 * Requests gift wall details for an anchor id and a gift's name, sending an empty string when the
 * gift has no name.
 */
package app.viewmodel3

import com.cytalix.uselib.bianjava.GiftWallEntity
import com.cytalix.uselib.net.PP_NetManager

internal suspend fun requestGiftWallDetails(g: GiftWallEntity, req: Int): Any? {
    val giftName = g.giftName ?: ""
    val action = PP_NetManager.getApi()
    return action.getGiftWallDetails(anchorId = req, giftName = giftName)
}
