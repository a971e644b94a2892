package app.viewmodel3

import com.cytalix.uselib.bianjava.GiftWallEntity
import com.cytalix.uselib.net.PP_NetManager

// ── getGiftWallDetails  from PersonDetailFragmentVM ───────────────────────────────
suspend fun getGiftWallDetails(entity: GiftWallEntity, page: Int): Any =
    PP_NetManager.getApi().getGiftWallDetails(
        anchorId = page, giftName = entity.giftName ?: "",
    )
