/*
 * Defines a suspend extension on GiftWallDetailsDialog that checks, in a fixed order, whether a
 * multi-beam gift light-up can go ahead. Each failed check shows a toast on Dispatchers.Main and
 * returns, so the single event bus post is reached only when every check passes.
 */
package app.dialog.gift

import com.cytalix.uilib.dialog.GiftWallDetailsDialog
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.GiftWallEntity
import com.cytalix.uselib.net.push.PP_SseDelegate
import event.bus.EventBusHelper
import event.bus.EventMessage
import giftconfig.GiftConfigCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.medal.GiftSlot
import app.lime.MultiBeamDelegate
import app.actions.UserSession
import jm.Tips
import app.download.ToastUtil

/**
 * [GiftWallDetailsDialog.lightUpByMb] 의 코루틴 본문.
 *
 * 앵커 매칭 → 방 선물 설정에서 선물 조회 → 코인 확인 후 점등 이벤트를 전송한다.
 * 안내 토스트는 메인 스레드에서 표시한다.
 */
suspend fun GiftWallDetailsDialog.lightUpByMb(accountId: Int, entity: GiftWallEntity) {

    if (!PP_SseDelegate.hasInterNet) {
        withContext(Dispatchers.Main) { ToastUtil.show(Tips.e_internet) }
        return
    }

    // 대상 accountId 와 일치하는 앵커가 있는지 확인
    val anchor = MultiBeamDelegate.getAnchorList()
        ?.firstOrNull { it.anchorAccountId == accountId }
    if (anchor == null) {
        withContext(Dispatchers.Main) { ToastUtil.show(getString(R.string.light_up_gift_not_found)) }
        return
    }
    // Takes the first gift, across configs in list order, whose giftId equals entity.giftIdInMb; a
    // config with null gifts is skipped.
    val matchedGift = GiftConfigCache.roomGiftConfigs.firstNotNullOfOrNull { config ->
        config.gifts?.firstOrNull { it.giftId == entity.giftIdInMb }
    }
    if (matchedGift == null) {
        withContext(Dispatchers.Main) { ToastUtil.show(getString(R.string.light_up_gift_not_found)) }
        return
    }
    if (!UserSession.hasEnoughCoins(matchedGift.giftPrice)) {
        // The same main-thread block shows the coins toast and then calls openGiftWallPage.
        withContext(Dispatchers.Main) { ToastUtil.show(getString(R.string.coins_not_error)); openGiftWallPage() }
        return
    }

    // 전송: EVENT_LIGHT_UP_GIFT_FOR_MULI_BEAM 이벤트 발행
    EventBusHelper.post(EventMessage("EVENT_LIGHT_UP_GIFT_FOR_MULI_BEAM", GiftSlot(accountId, matchedGift)))
}
