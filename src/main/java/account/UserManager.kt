package account

import app.actions.UserSession
import app.rtc.session.CameraStatusHelper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.PP_GlobalConfigData
import com.cytalix.uselib.bianjava.PaidMessageEntity
import com.google.gson.reflect.TypeToken

/**
 * The logged-in user as the chat screens read it: the same session as [UserSession], under the
 * names those screens use (the user id, the IM client id, the diamond balance, ...).
 */
object UserManager {

    /** The user's account id. */
    fun userId(): Int = UserSession.accountId()

    /** The user's LeanCloud client id: the account id as text, as AVIMManager logs in with. */
    fun imClientId(): String = UserSession.userKey()

    fun isSvip(): Boolean = UserSession.isSvip()

    fun globalConfig(): PP_GlobalConfigData? = UserSession.globalConfig()

    /** The user's diamond (coin) balance. */
    fun diamond(): Int = UserSession.coinBalance()

    fun setDiamond(diamond: Int) {
        UserSession.refreshCoins(diamond)
    }

    /** A one-to-one call is going on. */
    val isCalling: Boolean
        get() = CameraStatusHelper.enterPriChaData != null

    /** The user has paid (recharged) before. */
    fun isPaidUser(): Boolean = CameraStatusHelper.hasRecharged

    /**
     * The gift guide row is offered in chats to users who are not SVIP, when the config names gifts
     * for it.
     */
    fun isGiftGuideEnabled(): Boolean =
        !isSvip() && !globalConfig()?.messageGiftConfigs?.lovelyGifts.isNullOrEmpty()

    /** The user still has free chats or messages left (the count in the global config). */
    @Suppress("UNUSED_PARAMETER")
    fun hasFreeChance(type: Int): Boolean = (globalConfig()?.freeMsgCountOrChatCount ?: 0) > 0

    /** Coins above this count as enough in the rooms' analytics: the call fee of the config. */
    fun coinThreshold(): Int = globalConfig()?.callFee ?: 0

    fun giftConfigs(): List<PP_GiftConfigData>? = UserSession.getGiftConfigList()

    fun getGiftConfigs(): List<PP_GiftConfigData>? = giftConfigs()

    private fun paidMessagesKey() = "${userId()}_paid_messages"

    /** The paid messages this user unlocked, kept as JSON per user. */
    fun paidMessages(): MutableList<PaidMessageEntity> {
        val json = SPUtils.getInstance("").getString(paidMessagesKey(), "")
        if (json.isEmpty()) return ArrayList()
        return GsonUtils.fromJson<MutableList<PaidMessageEntity>>(
            json, object : TypeToken<ArrayList<PaidMessageEntity>>() {}.type
        ) ?: ArrayList()
    }

    fun savePaidMessages(list: List<PaidMessageEntity>) {
        SPUtils.getInstance("").put(paidMessagesKey(), GsonUtils.toJson(list))
    }
}
