package app.actions

import android.os.Build
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.cytalix.uselib.bianjava.AppConfigEntity
import com.cytalix.uselib.bianjava.EventLabel
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.PP_LoginRspData
import com.cytalix.uselib.bianjava.PP_GlobalConfigData
import com.cytalix.uselib.bianjava.PP_PPConfigData
import com.cytalix.uselib.bianjava.PP_PersonData

/**
 * The logged-in user's session, read by the requests. The session token and the user are kept in
 * SPUtils (the user as Gson JSON), so they outlive the process.
 */
object UserSession {

    private const val KEY_SESSION = "session"
    private const val KEY_PERSON = "person_data"

    /**
     * Session token sent with every request; empty before login.
     */
    var session: String = SPUtils.getInstance().getString(KEY_SESSION, "")
        set(value) {
            field = value
            SPUtils.getInstance().put(KEY_SESSION, value)
        }

    /**
     * The logged-in user, or null before login.
     */
    var person: PP_PersonData? = SPUtils.getInstance().getString(KEY_PERSON, "")
        .takeIf { it.isNotEmpty() }
        ?.let { GsonUtils.fromJson(it, PP_PersonData::class.java) }
        set(value) {
            field = value
            if (value == null) {
                SPUtils.getInstance().remove(KEY_PERSON)
            } else {
                SPUtils.getInstance().put(KEY_PERSON, GsonUtils.toJson(value))
            }
        }

    /**
     * Whether the logged-in user is a VIP.
     */
    var isVip = false

    /**
     * Global config from the server, or null before it has loaded.
     */
    var globalConfig: PP_GlobalConfigData? = null

    /**
     * The app's settings from the app status check, or null before it has answered.
     */
    var appConfig: AppConfigEntity? = null

    /**
     * The logged-in user's account id, 0 before login.
     */
    fun accountId(): Int = person?.accountId ?: 0

    /**
     * The logged-in user, or null before login.
     */
    fun getPersonData(): PP_PersonData? = person

    /**
     * Global config from the server, or null before it has loaded.
     */
    fun globalConfig(): PP_GlobalConfigData? = globalConfig

    /** The logged-in user and the config under the other names their callers use. */
    fun currentPerson(): PP_PersonData? = person
    fun currentUser(): PP_PersonData? = person
    fun personData(): PP_PersonData? = person
    @get:JvmName("personDataProperty")
    val personData: PP_PersonData? get() = person
    @get:JvmName("currentPersonProperty")
    val currentPerson: PP_PersonData? get() = person
    @JvmName("getPersonValue")
    fun getPerson(): PP_PersonData? = person
    @JvmName("getGlobalConfigValue")
    fun getGlobalConfig(): PP_GlobalConfigData? = globalConfig
    fun getAccountId(): Int = accountId()
    fun currentAccountId(): Int = accountId()

    /**
     * A membership (SVIP) held by the user, by the server's flag on the user or the session's.
     */
    fun isSvip(): Boolean = person?.isSVip == true || isVip

    /**
     * Logged in once the server gave a session token.
     */
    fun isLoggedIn(): Boolean = session.isNotEmpty()

    /**
     * Prefix of the user's own SPUtils stores (e.g. userKey() + "USER_REPORT").
     */
    fun userKey(): String = accountId().toString()

    /**
     * Whether the RTM client is logged in.
     */
    var rtmLoggedIn = false

    /**
     * Whether RTM may be used; a logout that closes RTM turns it off.
     */
    var rtmEnabled = true

    /**
     * The user is the boss on mic in a multi room.
     */
    var inMultiBeam = false

    val isOnMic: Boolean
        get() = inMultiBeam

    /**
     * The recharge discount popup in a video room: 0 not shown, 1 shown by itself, 2 opened from
     * the icon.
     */
    var rechargeDiscountPopupState = 0

    /**
     * The user's event labels (medals), cached when they are loaded.
     */
    var eventLabels: List<EventLabel>? = null

    fun nickname(): String? = person?.nickName

    fun avatarUrl(): String? = person?.avatar

    /**
     * The user's display id, or null before login.
     */
    fun currentDisId(): String? = person?.displayAccountId

    /**
     * The user's coins, 0 before login.
     */
    fun coinBalance(): Int = person?.coins ?: 0

    fun hasEnoughCoins(price: Int): Boolean = coinBalance() >= price

    fun getCoinsText(): String = coinBalance().toString()

    /**
     * Sets the user's coins to the balance the server or a web page reported, and keeps it.
     */
    fun refreshCoins(coins: Int) {
        person = person?.also { it.coins = coins }
    }

    fun decreaseCoins(coins: Int) {
        refreshCoins(coinBalance() - coins)
    }

    /** The coins the server reports left (as "diamonds") after a multi-beam boss billing. */
    fun setDiamond(diamonds: Int) = refreshCoins(diamonds)

    fun coins(): Int = coinBalance()

    /** The user's coins, as the room screens read them. */
    val coins: Int get() = coinBalance()

    /** The user is the boss on mic in a multi room: the same flag as inMultiBeam. */
    var isBoss: Boolean
        get() = inMultiBeam
        set(value) {
            inMultiBeam = value
        }

    /**
     * The user's free hunting tickets.
     */
    fun freeHuntCount(): Int = person?.freeHuntingTickets ?: 0

    /**
     * Privileged users (the multi-room privilege or SVIP) send gifts above their level.
     */
    fun hasGiftPrivilege(): Boolean = person?.hasMultiRoomPrivilege() == true || isSvip()

    /**
     * Multi (voice) rooms are open, by the global config.
     */
    fun isMultiAllowed(): Boolean = globalConfig?.isVoiceChatRoomOn == true

    /**
     * Single (video) rooms are open, by the global config.
     */
    fun isSingleAllowed(): Boolean = globalConfig?.videoChatRoomConfig?.isVideoChatRoomOn == true

    /**
     * Live room gift broadcasts (danmu) are shown; on until the user turns them off.
     */
    fun isDanmuEnabled(): Boolean = SPUtils.getInstance("YHManager").getBoolean("isShowCircular", true)

    /**
     * The pay channels offered, by the global config.
     */
    fun getPayConfigs(): List<PP_GlobalConfigData.PayConfig> = globalConfig?.gainPayConfigs() ?: emptyList()

    /**
     * The Google Play products, by the global config.
     */
    fun getProductConfigs(): List<PP_PPConfigData>? = globalConfig?.ggpConfigs?.ggpConfig

    /**
     * The account line of a feedback mail.
     */
    fun getAccountInfo(): String = "ID: ${person?.displayAccountId.orEmpty()}"

    /**
     * The device line of a feedback mail.
     */
    fun getDeviceInfo(): String = "${Build.MANUFACTURER} ${Build.MODEL} Android ${Build.VERSION.RELEASE}"

    /**
     * The camera is blocked for this user.
     */
    var cameraBlocked = false

    /**
     * Keeps a login's session token and user.
     */
    @Suppress("UNUSED_PARAMETER")
    fun saveLoginData(data: PP_LoginRspData, useCache: Boolean) {
        session = data.session.orEmpty()
        person = data.user
    }

    /**
     * Logging out drops the session token; the user stays saved for the next login.
     */
    fun setLoggedIn(loggedIn: Boolean) {
        if (!loggedIn) session = ""
    }

    /**
     * Drops the session token and the saved user.
     */
    fun clear() {
        session = ""
        person = null
        isVip = false
    }

    /**
     * The gifts, by the global config.
     */
    fun getGiftConfigList(): List<PP_GiftConfigData>? = globalConfig?.giftConfigs?.giftConfig
}
