// Stands in for the app's server: its in-memory store of accounts, sessions, mailed codes, follows, blocks and reports.
package server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.UUID
import kotlin.random.Random

/** A user or host. Fields hold what the app (or a seeding function) sent. */
class Account(val accountId: Int, var userType: Int) {
    var email: String? = null
    /** As the app sends it (the app hashes it first). */
    var password: String? = null
    /** Set for visitor accounts made by trial log-in. */
    var deviceUUID: String? = null
    var nickName: String? = null
    var avatar: String? = null
    var age = 0
    var gender: String? = null
    var mood: String? = null
    /** Cover image: the app reads it as "corver". */
    var corver: String? = null
    /** The album's picture addresses (up/pic), after the cover. */
    var pictures = listOf<String>()
    var personalSettings = JsonObject()
    /** The message sync switch (switch/lean/cloud/sync/status). */
    var leancloudSyncSwitch = false
    /** Properties the app set on itself (set/custom/properties), e.g. BlockStrangerMessageStatus. */
    val customProperties = JsonObject()
    val following = LinkedHashSet<Int>()
    val blacklist = LinkedHashSet<Int>()
    /** Hosts viewed, most recent last. */
    val viewed = LinkedHashSet<Int>()
    /** Values the app set for itself (AFID, push id ...). */
    val extra = LinkedHashMap<String, String>()
    /** What the user spent (CostRecordData fields: costType, costTime, giftCost ...), oldest first. */
    val costRecords = ArrayList<MutableMap<String, Any?>>()
    /** Free chat messages used (ChatRoutes). */
    var freeMessagesUsed = 0
    /** An SVIP member (PP_PersonData.isSVip): chats for free. */
    var svip = false
    /** A free-chat host (room/is/free/chat/anchor): the chat sends to her without offering SVIP first. */
    var freeChatHost = false
    /** When the SVIP bought runs out (epoch millis); 0: none bought (PayRoutes). */
    var svipUntil = 0L
    /** PP_PersonData.lineStatus as the host's app reports it: 0 and 1 online, 2 busy, others offline. */
    var lineStatus = 0
    /** The gift bag (GiftRoutes): gift id -> the gifts held. */
    val bag = LinkedHashMap<Int, BagGift>()
    /** Conversations the user deleted (ChatRoutes): conversation id -> the LeanCloudConvDeletedId the app sent. */
    val deletedConversations = LinkedHashMap<String, JsonObject>()
    /** A host's show videos (ChatRoutes), as get/video/show answers them. */
    val videoShows = ArrayList<Map<String, Any?>>()
    /** Coins to spend (PP_PersonData.coins): bought through Google Play (PayRoutes), spent on gifts and paid messages (GiftRoutes), paid moments (MomentRoutes), calls (CallRoutes) and room tickets (LiveRoutes). */
    var coins = 0

    /** Pays [cost] from the coins, or refuses with "not enough coins" (-25) and keeps them. */
    fun spend(cost: Int) {
        if (coins < cost) throw Fail(Codes.NOT_ENOUGH_COINS, "Not enough coins.")
        coins -= cost
    }

    /** Refuses a message or call between this user and [target] when [target] blocked this user (-45) or this user blocked [target] (-46). */
    fun refuseIfBlocked(target: Account) {
        if (accountId in target.blacklist) throw Fail(Codes.BLOCKED_BY_TARGET, "You are on this user's blacklist.")
        if (target.accountId in blacklist) throw Fail(Codes.IN_BLACKLIST, "This user is on your blacklist.")
    }
}

/** A report made by [reporter] against [target]: the query fields and the body as sent. */
class Report(val reporter: Int, val target: Int, val fields: Map<String, String>, val body: JsonElement?)

class Store {
    val accounts = LinkedHashMap<Int, Account>()
    /** session -> accountId */
    val sessions = LinkedHashMap<String, Int>()
    /** e-mail (lower case) -> last code mailed to it */
    val mailedCodes = HashMap<String, String>()
    /** e-mail (lower case) -> the account that asked to bind it (null: registering without a session) */
    val pendingBinds = HashMap<String, Int?>()
    /** e-mails whose reset code was verified and may set a new password */
    val resetVerified = HashSet<String>()
    val reports = ArrayList<Report>()
    /** Gifts, medals and plays (ListRoutes). */
    val lists = ListStore()
    /** Moments and their comments (MomentRoutes). */
    val moments = MomentStore()
    /** Products, payment ways and credited purchases (PayRoutes). */
    val pay = PayStore()
    /** Calls, call prices and who hunts for a match (CallRoutes). */
    val callStore = CallStore()
    /** Live rooms (LiveRoutes). */
    val live = LiveStore()
    /** Attribution status per device, as setafstatus sent it. */
    val afStatus = HashMap<String, String>()
    /** Every request: path and its fields. */
    val received = ArrayList<Pair<String, Map<String, String>>>()

    var appStatus = JsonObject()
    var globalConfig = JsonObject()
    var updateInfo = JsonObject()
    var largeUserConfig = JsonObject()
    var gameEntrance: JsonObject? = null
    /** Hosts' paid messages by id (GiftRoutes). */
    val paidMessages = LinkedHashMap<Int, PaidMessage>()
    /** (text, language) -> its translation (ChatRoutes). */
    val translations = HashMap<Pair<String, String>, String>()
    /** The daily reminder config (PP_AlarmPushBean fields), answered raw by AlarmRoutes. */
    var alarmConfig = JsonObject()

    private var nextAccountId = 100001

    fun newAccount(userType: Int): Account {
        val account = Account(nextAccountId++, userType)
        accounts[account.accountId] = account
        return account
    }

    fun byEmail(email: String): Account? = accounts.values.firstOrNull { it.email.equals(email, ignoreCase = true) }

    fun openSession(account: Account): String {
        val session = UUID.randomUUID().toString().replace("-", "")
        sessions[session] = account.accountId
        return session
    }

    fun mailCode(email: String): String {
        val code = Random.nextInt(0, 1_000_000).toString().padStart(6, '0')
        mailedCodes[email.lowercase()] = code
        return code
    }

    /** The caller's account, or Fail with SESSION_INVALID. */
    fun me(call: Call): Account {
        val id = sessions[call.params["session"] ?: ""]
        return id?.let { accounts[it] } ?: throw Fail(Codes.SESSION_INVALID, "session invalid, please log in again")
    }

    fun account(id: Int): Account = accounts[id] ?: throw Fail(Codes.NO_ACCOUNT, "This account does not exist.")

    fun removeAccount(account: Account) {
        accounts.remove(account.accountId)
        sessions.values.removeAll { it == account.accountId }
        for (other in accounts.values) {
            other.following.remove(account.accountId)
            other.blacklist.remove(account.accountId)
            other.viewed.remove(account.accountId)
        }
    }

    /** [account] as PP_PersonData, seen by [viewer] (isFollowed, blacklistStatus). */
    fun person(account: Account, viewer: Account?): Map<String, Any?> = linkedMapOf(
        "accountId" to account.accountId,
        "displayAccountId" to account.accountId.toString(),
        "userType" to account.userType,
        "email" to account.email,
        "nickName" to account.nickName,
        "avatar" to account.avatar,
        "age" to account.age,
        "gender" to account.gender,
        "mood" to account.mood,
        "corver" to account.corver,
        "pictures" to mapOf("picture" to account.pictures),
        "personalSettings" to account.personalSettings,
        "leancloudSyncSwitch" to account.leancloudSyncSwitch,
        "isSVip" to account.svip,
        "svipInfo" to svipInfo(account),
        "lineStatus" to account.lineStatus,
        // The live room a host opened or is in (type 1 a multi-host room, 3 a video room), else type 0, in none (a host
        // without it reads as busy on its profile).
        "multipleLive" to (live.rooms.values.firstOrNull { it.live && account.userType == 1 && (it.hostId == account.accountId || account.accountId in it.members) }
            ?.let { mapOf("type" to if (it.roomType == 1) 1 else 3, "roomId" to it.roomId, "hostAccountId" to it.hostId, "isPremiumRoom" to (it.ticketPrice > 0)) }
            ?: mapOf("type" to 0, "roomId" to 0, "hostAccountId" to 0)),
        "coins" to if (viewer?.accountId == account.accountId) account.coins else 0,
        "leancloudConvDeletedIds" to if (viewer?.accountId == account.accountId) account.deletedConversations.values.toList() else null,
        "largeUserConfig" to if (viewer?.accountId == account.accountId) largeUserConfig else null,
        "blockStrangerMessageStatus" to (account.customProperties.get("BlockStrangerMessageStatus")?.asInt ?: 0),
        "followers" to accounts.values.count { account.accountId in it.following },
        "followings" to account.following.size,
        "giftWallLightedCount" to lists.giftWall(account.accountId).count { it["isLitUp"] == true },
        "giftWallTotalCount" to lists.catalogue.size,
        "isFollowed" to (viewer != null && account.accountId in viewer.following),
        // 1 neither blocked, 2 the viewer blocked them, 3 they blocked the viewer, 4 both (as the profile and chat screens read it)
        "blacklistStatus" to if (viewer == null) 1 else {
            val mine = account.accountId in viewer.blacklist
            val theirs = viewer.accountId in account.blacklist
            if (mine && theirs) 4 else if (mine) 2 else if (theirs) 3 else 1
        },
    ) + callStore.ratingFields(account.accountId)

    /** PP_LoginRspData: the new session and the user. */
    fun loginData(account: Account): Map<String, Any?> =
        linkedMapOf("session" to openSession(account), "user" to person(account, account))
}
