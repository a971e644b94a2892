package room

import app.actions.UserSession
import com.cytalix.uselib.bianjava.PP_GiftConfigData

/** The gifts the room's gift panel offers, taken from the server's global config. */
class GiftPanelStore private constructor() {

    var gifts: List<PP_GiftConfigData> = emptyList()
        private set

    /** Reads the gift list again from the global config (e.g. before a ticket gift is shown). */
    fun refresh() {
        gifts = UserSession.getGiftConfigList() ?: emptyList()
    }

    /** The configured gift with this id, or null. */
    fun find(giftId: Int): PP_GiftConfigData? = gifts.firstOrNull { it.giftId == giftId }

    companion object {
        @JvmStatic
        val instance: GiftPanelStore by lazy { GiftPanelStore() }
    }
}
