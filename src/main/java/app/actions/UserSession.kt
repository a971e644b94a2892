package app.actions

import android.os.Build
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.cytalix.uselib.bianjava.AppConfigEntity
import com.cytalix.uselib.bianjava.EventLabel
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.PP_LoginRspData
import com.cytalix.uselib.bianjava.PP_GlobalConfigData
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.PP_PPConfigData
import com.cytalix.uselib.bianjava.PP_PersonData
import kotlinx.coroutines.launch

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

    /** The names the own page (MeFragment) reads these by. */
    val uid: String get() = userKey()
    val coin: Int get() = coinBalance()
    /** Signed in with an account, not as a visitor (the own page offers a visitor to bind an e-mail). */
    @get:JvmName("isLoggedInValue")
    val isLoggedIn: Boolean get() = isLoggedIn() && !isTryLogin()
    val useAppConfig: AppConfigEntity? get() = appConfig
    fun setPersonData(p: PP_PersonData?) = update(p)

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

    /** eventLabels under the name ReplyListSetter writes it by. */
    @Suppress("UNCHECKED_CAST")
    var eventLabelList: List<*>?
        get() = eventLabels
        set(value) { eventLabels = value as List<EventLabel>? }

    fun nickname(): String? = person?.nickName

    fun avatarUrl(): String? = person?.avatar

    /**
     * The user's display id, or null before login.
     */
    fun currentDisId(): String? = person?.displayAccountId

    /** The user's display id (currentDisId()). */
    val dis_id: String get() = currentDisId() ?: ""

    /** The paid messages the user unlocked (their unlock answers, with the media): a queried copy is shown unlocked. */
    val paidMessageList = ArrayList<com.cytalix.uselib.bianjava.PaidMessageEntity>()

    /**
     * The user's coins, 0 before login.
     */
    fun coinBalance(): Int = person?.coins ?: 0

    fun hasEnoughCoins(price: Int): Boolean = coinBalance() >= price

    fun getCoinsText(): String = coinBalance().toString()

    /**
     * Sets the user's coins to the balance the server or a web page reported, keeps it, and tells the screens
     * showing the coins (EVENT_COIN_CHANGE).
     */
    fun refreshCoins(coins: Int) {
        person = person?.also { it.coins = coins }
        event.bus.EventBusHelper.post(event.bus.EventMessage("EVENT_COIN_CHANGE"))
    }

    fun decreaseCoins(coins: Int) {
        refreshCoins(coinBalance() - coins)
    }

    /** refreshCoins under the names the gift callbacks use: the balance the server reported. */
    fun updateDiamonds(coins: Int) = refreshCoins(coins)

    fun updateDiamond(coins: Int) = refreshCoins(coins)

    /**
     * A mood line for display: emoji (characters outside the basic plane) are drawn a fifth larger
     * than the text around them. A null mood gives empty text.
     */
    fun dealBigEmojiMood(mood: String?): CharSequence {
        if (mood.isNullOrEmpty()) return ""
        val text = android.text.SpannableString(mood)
        var i = 0
        while (i < mood.length) {
            val cp = mood.codePointAt(i)
            val len = Character.charCount(cp)
            if (cp > 0xFFFF) {
                text.setSpan(android.text.style.RelativeSizeSpan(1.2f), i, i + len, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            i += len
        }
        return text
    }

    /** isLoggedIn() as a property. */
    val isLogin: Boolean
        get() = isLoggedIn()

    /** The coins the server reports left (as "diamonds") after a multi-beam boss billing. */
    fun setDiamond(diamonds: Int) = refreshCoins(diamonds)

    fun coins(): Int = coinBalance()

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

    /** The free matches left (the free hunting tickets). */
    fun huntCount(): Int = freeHuntCount()

    /** The free matches left today (freeHuntCount), as the free-hunt dialog reports them. */
    fun getDailyCount(): Int = freeHuntCount()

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
    fun productList(): List<PP_PPConfigData>? = getProductConfigs()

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
     * Keeps a login's session token and user. A sign-in is taken as one with an account; the trial sign-in
     * marks itself a visitor's afterwards (setTryLogin).
     */
    @Suppress("UNUSED_PARAMETER")
    fun saveLoginData(data: PP_LoginRspData, useCache: Boolean) {
        session = data.session.orEmpty()
        person = data.user
        setTryLogin(false)
    }

    /**
     * A visitor's ("Try it") sign-in, or one with an account: kept in the "YHManager" preferences as
     * isTryLogin and isAccountLogin, which the account screen and the main screen read.
     */
    fun setTryLogin(tryLogin: Boolean) {
        SPUtils.getInstance("YHManager").put("isTryLogin", tryLogin)
        SPUtils.getInstance("YHManager").put("isAccountLogin", !tryLogin)
    }

    fun isTryLogin(): Boolean = SPUtils.getInstance("YHManager").getBoolean("isTryLogin")

    /**
     * Logging out drops the session token; the user stays saved for the next login.
     */
    fun setLoggedIn(loggedIn: Boolean) {
        if (!loggedIn) session = ""
    }

    /**
     * The user saved for the next start: the launcher signs in again with its loginAccount and
     * loginPassword when both are set.
     */
    fun getSavedUser(): PP_PersonData? = person

    /**
     * Turning automatic sign-in off (a blocked or removed account) wipes the saved credentials, so
     * the next start goes to sign-in; the next sign-in by hand saves them again. Turning it on
     * needs nothing: a sign-in saves them.
     */
    fun setAutoLogin(autoLogin: Boolean) {
        if (!autoLogin) {
            person = person?.also {
                it.loginAccount = ""
                it.loginPassword = ""
            }
        }
    }

    /** setAutoLogin under the name the sign-in screen uses. */
    fun setRememberLogin(remember: Boolean) = setAutoLogin(remember)

    /**
     * Keeps the user the server answered (a refreshed profile); a null answer keeps the one there.
     */
    fun savePersonData(data: PP_PersonData?) {
        if (data != null) person = data
    }

    /** Sets the user's coins to the balance the server reported. */
    fun updateCoins(coins: Int) = refreshCoins(coins)

    /** A diamond (coin) purchase: the user's balance becomes the diamonds left after it. */
    fun onDiamondPurchase(msg: com.cytalix.uselib.bianjava.PP_AddDiamondMsg) = refreshCoins(msg.leftDiamond)

    /**
     * Free hunting is offered while the user holds free hunting tickets; no config switch for it
     * exists.
     */
    fun isFreeHuntOpen(): Boolean = freeHuntCount() > 0

    /** The OneSignal user id of this device, sent to the server by uploadPushUserId(). */
    var pushUserId: String = ""

    /** Sends pushUserId to the server (setPushId), in the background; a failure is only logged. */
    fun uploadPushUserId() {
        val id = pushUserId
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            try {
                com.cytalix.uselib.net.PP_NetManager.getApi().setPushId(oneSignalUserId = id)
            } catch (e: Exception) {
                logging.Logger.log("uploadPushUserId failed: ${e.message}")
            }
        }
    }

    /**
     * Set false when the account is kicked out (QFMainActivity). Nothing reads it and no name
     * says more of what it holds, so it is kept as a plain flag.
     */
    var long = false

    /**
     * Called when the account is kicked out (QFMainActivity). No launcher limit record is kept
     * anywhere else, so there is nothing to clear: kept to the plainest form, it does nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    fun clearLauncherLimitRecord(all: Boolean) {
    }

    /** The private (one-to-one) video call's gifts, by the global config. */
    fun privateVideoGiftConfig(): PP_GlobalConfigData.PrivateVideoGiftConfig? = globalConfig?.privateVideoGiftConfig

    /** isMultiAllowed and isSingleAllowed under the config flags' names (the server's pushes use them). */
    fun isVoiceChatRoomOn(): Boolean = isMultiAllowed()

    fun isVideoChatRoomOn(): Boolean = isSingleAllowed()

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

    /** Whether the single-host video rooms are open (the server's switch; see isSingleAllowed). */
    fun isRoomAccessible(): Boolean = isSingleAllowed()

    /** Whether the live rooms show the broadcast banner (the same setting as isDanmuEnabled). */
    fun isBroadcastOn(): Boolean = isDanmuEnabled()

    fun setBroadcastOn(on: Boolean) {
        SPUtils.getInstance("YHManager").put("isShowCircular", on)
    }

    /** The user's coins (coinBalance) under the names the ticket screen uses. */
    fun availableCoins(): Int = coinBalance()

    fun deductCoins(coins: Int) = decreaseCoins(coins)

    /** The coins it takes to join a multi-beam room as its boss (the server's setting). */
    fun bossJoinValue(): Int = globalConfig?.voiceChatRoomBossPrice ?: 0

    /** The coins the boss seat of a multi-beam room costs (bossJoinValue); 0 makes it free. */
    fun coinCount(): Int = bossJoinValue()

    /** A host's mood as shown on cards: the default mood text when none is set. */
    fun moodText(mood: String?): String = if (mood.isNullOrBlank()) jm.Tips.def_mood else mood

    /** The user's coins (coinBalance) as a property. */
    @get:JvmName("coinsValue")
    val coins: Int
        get() = coinBalance()

    fun setCoins(coins: Int) = refreshCoins(coins)

    /** Whether the user has ever recharged (the recharge-discount offer is for those who have not). */
    fun hasRecharged(): Boolean = person?.hasRecharged == true
    // ---- Added for the live and call screens ----

    /** The coin balance, as the call and gift screens read it. */
    fun getCoins(): Int = coinBalance()

    /** Free match minutes left: one per free hunting ticket. */
    fun freeMinutes(): Int = freeHuntCount()

    /** SVIP offers are hidden while the server's SVIP package is switched off. */
    fun isSvipHidden(): Boolean = globalConfig?.svipPackeg?.enable != true

    /** The signed-in user's id, name and avatar as sent with room messages. */
    val userId: Int get() = accountId()
    val userName: String? get() = person?.nickName
    val avatar: String? get() = person?.avatar

    /** Sets the coin balance to what the server says is left. */
    fun updateLeftDiamond(coins: Int) {
        refreshCoins(coins)
    }

    /** The caller of a private call, as sent to the anchor: the signed-in user. */
    fun currentCallUser(): PP_EnterPriChaData.CallUser = PP_EnterPriChaData.CallUser().apply {
        accountId = accountId()
        displayAccountId = person?.displayAccountId
        nickName = person?.nickName
        avatar = person?.avatar
        isSvip = isSvip()
    }

    /** The last list a live-room audience request gave, read by the observers it notifies. */
    var cachedList: List<*>? = null
    /**
     * Whether the logged-in user may open paid (private) moments: one who is signed in. The app
     * config's enablePaidMoment switches the feature as a whole.
     */
    fun canUsePaidMoment(): Boolean = person != null

    /** Prefix of the user's own keys in the shared SPUtils store, the same as [userKey]. */
    fun currentAccountKey(): String = userKey()

    /** Gifts can be sent in chats: the config lists chat gifts. */
    fun isGiftEnabled(): Boolean = !globalConfig?.messageGiftConfigs?.recoreds.isNullOrEmpty()
    /** A person's mood line, or the default mood when none is set. */
    fun formatMood(mood: String?): String = if (mood.isNullOrBlank()) jm.Tips.def_mood else mood

    /** Set once the user closes the home screen's hunt bar; the bar stays hidden for the session. */
    var huntBottomHidden = false

    /** True when the global config turns the fake hunting calls off. */
    fun isFakeHuntingDisabled(): Boolean = globalConfig?.isShowFakeHuntingOn != true

    /** isFakeHuntingDisabled under the names the fake hunting tasks call it by. */
    fun isRestricted(): Boolean = isFakeHuntingDisabled()
    fun isHuntingBlocked(): Boolean = isFakeHuntingDisabled()

    /** When the fake incoming call page last showed (ms), for the answer/refuse durations. */
    var fakeHuntingShowTime: Long = 0L

    /** Saves the user's fresh data (null drops it), as saving the login does. */
    fun update(p: PP_PersonData?) {
        person = p
    }

    fun saveSession(data: PP_LoginRspData, useCache: Boolean) = saveLoginData(data, useCache)

    fun getNickname(): String? = nickname()

    fun coinText(): String = getCoinsText()

    fun payConfigs(): List<PP_GlobalConfigData.PayConfig> = getPayConfigs()

    fun productConfigs(): List<PP_PPConfigData>? = getProductConfigs()

    fun getGoogleProducts(): List<PP_PPConfigData>? = getProductConfigs()

    fun getProductList(): List<PP_PPConfigData>? = getProductConfigs()

    /**
     * Drops the state kept for this run only (RTM login, the multi-beam room, the closed hunt bar)
     * before the app is relaunched; the saved login stays.
     */
    fun reset() {
        rtmLoggedIn = false
        inMultiBeam = false
        huntBottomHidden = false
    }

    /** A hunt (random match) is running: the flag the match screens set and LiMeVideoDelegate clears. */
    fun isHuntActive(): Boolean = com.cytalix.toplib.top.TopApplication.isMatching

    /** The session's role state: 1 while this user is the boss on mic in a multi room, else 0. */
    val state: Int
        get() = if (isBoss) 1 else 0

    /** Keeps the session in the given role state (1 boss on mic, 0 none). */
    fun syncState(state: Int) {
        isBoss = state == 1
    }

    /** The user's nickname, as the feedback mail signs it. */
    @JvmName("getUserNameValue")
    fun getUserName(): String? = userName

    /** The user has bound an e-mail to the account (a visitor account has none). */
    fun isEmailBound(): Boolean = !person?.email.isNullOrEmpty()

    /** The user and its saving, under the names the account screen uses. */
    fun loadPerson(): PP_PersonData? = person

    fun savePerson(p: PP_PersonData?) = update(p)

    /** setLoggedIn and clear under the names the account screen uses. */
    fun setLoginState(loggedIn: Boolean) = setLoggedIn(loggedIn)

    fun clearSession() = clear()

    /**
     * Notifications and message sync of this sign-in; signing out switches both off before the
     * session is cleared (SetFragment.logOut). Nothing else reads them yet.
     */
    private var notifyEnabled = true
    private var syncEnabled = true

    fun setNotifyEnabled(enabled: Boolean) {
        notifyEnabled = enabled
    }

    fun setSyncEnabled(enabled: Boolean) {
        syncEnabled = enabled
    }
}
