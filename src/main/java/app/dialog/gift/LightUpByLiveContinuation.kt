package app.dialog.gift

import com.quadaria.lime_lib.LiMeDelegate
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
import app.actions.UserSession
import jm.Tips
import app.download.ToastUtil

/**
 * [GiftWallDetailsDialog.lightUpByLive] 의 코루틴 본문.
 *
 * 라이브 방 호스트 확인 → 방 선물 설정에서 선물 조회 → 코인 확인 후 점등 이벤트를 전송한다.
 * 안내 토스트는 메인 스레드에서 표시한다.
 */
suspend fun GiftWallDetailsDialog.lightUpByLive(accountId: Int, entity: GiftWallEntity) {

    if (!PP_SseDelegate.hasInterNet) {
        withContext(Dispatchers.Main) { ToastUtil.show(Tips.e_internet) }
        return
    }

    // ── 유효성 검증 1: 현재 라이브 방의 호스트가 대상 계정인지 ──────────────────────────────
    val isHost = LiMeDelegate.getCurrLiMeData()?.videoChatRoom?.hostAccountId == accountId
    // A missing live room or video chat room makes hostAccountId null, which never equals
    // accountId, so that case ends here too.
    if (!isHost) {
        withContext(Dispatchers.Main) { ToastUtil.show(getString(R.string.light_up_end_room)) }
        return
    }

    // ── 유효성 검증 2: 방 선물 설정에서 entity.giftIdInLive 와 일치하는 선물 조회 ─────────────
    val matchedGift = GiftConfigCache.roomGiftConfigs.firstNotNullOfOrNull { config ->
        config.gifts?.firstOrNull { it.giftId == entity.giftIdInLive }
    } ?: run {
        // run is inline, so this return leaves lightUpByLive itself. The first config holding the
        // gift wins, and configs with null gifts are skipped.
        withContext(Dispatchers.Main) { ToastUtil.show(getString(R.string.light_up_gift_not_found)) }
        return
    }
    if (!UserSession.hasEnoughCoins(matchedGift.giftPrice)) {
        // The gift wall page opens on the main thread right after the toast.
        withContext(Dispatchers.Main) { ToastUtil.show(getString(R.string.coins_not_error)); openGiftWallPage() }
        return
    }

    // ── 전송: EVENT_LIGHT_UP_GIFT_FOR_LIVE 이벤트 발행 ──
    EventBusHelper.post(EventMessage("EVENT_LIGHT_UP_GIFT_FOR_LIVE", GiftSlot(accountId, matchedGift)))
}
