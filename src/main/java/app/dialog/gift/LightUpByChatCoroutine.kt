/*
 * Looks up the entity's in-chat gift ID across every message gift config record. If a match
 * exists, the gift is sent through the dialog's view model; otherwise an error toast appears on
 * the main thread.
 */
package app.dialog.gift

import app.actions.UserSession
import app.download.ToastUtil
import app.viewmodel3.GiftSendCoroutine
import com.cytalix.uilib.dialog.GiftWallDetailsDialog
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.GiftWallEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 处理“聊天点亮”的操作。如果消息礼物配置未找到，则显示错误提示。
 *
 * @param giftId 传给点亮请求的参数。
 */
suspend fun LightUpByChatCoroutine(giftId: Int, dialog: GiftWallDetailsDialog, entity: GiftWallEntity) {
    val messageGiftId = entity.giftIdInChat
    // A missing global config, gift config or record list becomes an empty list, so the lookup
    // finds nothing and the toast path runs.
    val messageConfigs =
        UserSession.getGlobalConfig()?.messageGiftConfigs?.recoreds ?: emptyList()
    // 查找匹配的礼物配置
    val chatGift = messageConfigs.flatMap { it.gifts.orEmpty() }
        .firstOrNull { it.giftId == messageGiftId }
    if (chatGift != null) {
        // 执行聊天点亮操作
        val viewModel = dialog.viewModel
        // The incoming giftId and the matched chat gift ID are passed to the send together.
        viewModel.launch { GiftSendCoroutine(giftId, viewModel, messageGiftId) }
    } else {
        // 如果未找到礼物配置，在主线程显示错误提示
        withContext(Dispatchers.Main) {
            ToastUtil.show(dialog.getString(R.string.light_up_gift_not_found))
        }
    }

}
