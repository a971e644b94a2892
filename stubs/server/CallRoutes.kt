// Stands in for the app's server: one-to-one video calls (starting, entering, hanging up), what they cost and the call history.
package server

import jm.NetProperty
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TreeMap

/** A call as the stand-in keeps it: who called whom, in which room, for what price a minute, and how it went. */
class CallEntry(val roomId: Int, val caller: Int, val host: Int, val callType: Int, val price: Int, val startedAt: Long) {
    /** When the caller entered the room (the call connected); 0 while it rings. */
    var enteredAt = 0L
    /** When it was hung up; 0 while it goes on. */
    var endedAt = 0L
    /** Turned down while it rang (user/refuse/hunt). */
    var refused = false
    /** Coins taken from the caller so far. */
    var charged = 0
    /** Minutes at the start that cost nothing (a video room's host taken private: 5). */
    var freeMinutes = 0
    /** The caller's consumption record of the call (from the first minute paid): minutes and gifts. */
    var costRecord: MutableMap<String, Any?>? = null

    /** Seconds from entering to hanging up (or to now while it goes on); 0 for a call never answered. */
    fun duration(now: Long = System.currentTimeMillis()): Int =
        if (enteredAt == 0L) 0 else (((if (endedAt == 0L) now else endedAt) - enteredAt) / 1000).toInt()
}

/** The calls and call prices of one stand-in server. */
class CallStore {
    val calls = ArrayList<CallEntry>()
    /** Coins a minute of a call with the host costs (setCallPrice); 0 where none was set. */
    val prices = HashMap<Int, Int>()
    /** Users hunting for a random match (start/hunting until leave/hunting or a match). */
    val hunting = LinkedHashSet<Int>()
    /** How each host's calls were rated on the end screen. */
    val ratings = HashMap<Int, HostRatings>()
    /** The calls already rated: (user, roomId). */
    val rated = HashSet<Pair<Int, Int>>()
    var nextRoomId = 700001
}

/** A host's ratings: calls liked and disliked, and how often each good and bad tag (1 to 8, 1 to 6) was picked. */
class HostRatings {
    var up = 0
    var down = 0
    val upTags = TreeMap<Int, Int>()
    val downTags = TreeMap<Int, Int>()
}

/** The host's ratings as PP_PersonData shows them: the like rate's counts and the good tags with their counts. */
fun CallStore.ratingFields(hostId: Int): Map<String, Any?> {
    val r = ratings[hostId] ?: HostRatings()
    return linkedMapOf("commentUp" to r.up, "commentDown" to r.down,
        "commentUpTagList" to mapOf("commentTag" to r.upTags.map { (tag, count) -> mapOf("tag" to tag, "tagCount" to count) }))
}

/**
 * [millis] as the app reads a call's, a cost's or a moment's time (TimeFormatter.formatTimestamp,
 * TimeUtils.secondsToDate): seconds from 2017-01-01 00:00 in this machine's time zone, less the 8 hours the app adds.
 */
fun appSeconds(millis: Long): Long =
    (millis - GregorianCalendar(2017, Calendar.JANUARY, 1).timeInMillis - 28_800_000L) / 1000

/** Sets what a minute of a call with [hostId] costs the caller. */
fun StandInServer.setCallPrice(hostId: Int, price: Int) = synchronized(store) { store.callStore.prices[hostId] = price }

/** The calls [accountId] made or took, oldest first. */
fun StandInServer.callsOf(accountId: Int): List<CallEntry> =
    synchronized(store) { store.callStore.calls.filter { it.caller == accountId || it.host == accountId } }

/**
 * user/call/v2 starts a call (refused with -25 when the caller can't pay its first minute); user/enterv2 lets the
 * caller into the room once answered and takes the first minute; hanging up records the duration and takes each
 * further minute begun (after the call's free minutes). get/call/list lists the user's calls, newest first.
 * random/call picks a host online for a random match.
 */
fun callRoutes(server: StandInServer): Map<String, (Call) -> Reply> {
    val store = server.store
    val calls = store.callStore

    fun start(me: Account, host: Account, callType: Int): Reply {
        me.refuseIfBlocked(host)
        val price = calls.prices[host.accountId] ?: 0
        if (me.coins < price) throw Fail(Codes.NOT_ENOUGH_COINS, "Not enough coins.")
        val entry = CallEntry(calls.nextRoomId++, me.accountId, host.accountId, callType, price, System.currentTimeMillis())
        calls.calls.add(entry)
        calls.hunting.remove(me.accountId)
        return ok(roomData(store, entry))
    }

    fun hangUp(entry: CallEntry?) {
        if (entry == null || entry.endedAt != 0L) return
        entry.endedAt = System.currentTimeMillis()
        if (entry.enteredAt == 0L) return
        val caller = store.account(entry.caller)
        val minutes = maxOf(1, (entry.duration() + 59) / 60)
        val due = minOf(entry.price * maxOf(0, minutes - entry.freeMinutes) - entry.charged, caller.coins)
        if (due > 0) {
            caller.coins -= due
            entry.charged += due
        }
        entry.costRecord?.putAll(mapOf("callCost" to entry.charged, "callDuration" to entry.duration()))
    }

    fun addTags(call: Call, good: Boolean): Reply {
        store.me(call)
        val host = store.account(call.needInt("anchorId"))
        val tags = call.body?.takeIf { it.isJsonObject }?.asJsonObject?.getAsJsonArray("commentIds")?.map { it.asInt }.orEmpty()
        val r = calls.ratings.getOrPut(host.accountId) { HostRatings() }
        for (tag in tags) (if (good) r.upTags else r.downTags).merge(tag, 1, Int::plus)
        return ok()
    }

    fun openCallOf(accountId: Int) = calls.calls.lastOrNull { it.endedAt == 0L && (it.caller == accountId || it.host == accountId) }

    return mapOf(
        NetProperty.URL_USER_CALL_V2 to { call ->
            start(store.me(call), store.account(call.needInt("anchorId")), call.int("isRandomMatch") ?: 0)
        },
        NetProperty.USER_ENTERV2 to { call ->
            val me = store.me(call)
            val roomId = call.needInt("roomId")
            val entry = calls.calls.lastOrNull { it.roomId == roomId && it.caller == me.accountId }
                ?: throw Fail(Codes.BAD_REQUEST, "no such call")
            if (entry.endedAt != 0L) throw Fail(Codes.BAD_REQUEST, "the call has ended")
            if (entry.enteredAt == 0L) {
                me.spend(entry.price)
                entry.charged += entry.price
                entry.enteredAt = System.currentTimeMillis()
                entry.costRecord = recordCost(me, 1, store.account(entry.host), "callCost" to entry.charged, "callDuration" to 0, "giftCost" to 0)
            }
            ok(roomData(store, entry))
        },
        NetProperty.USER_HUNG_UP_CALL to { call ->
            hangUp(openCallOf(store.me(call).accountId))
            ok()
        },
        NetProperty.USER_STOP_CALL to { call ->
            val me = store.me(call)
            val host = call.needInt("anchorId")
            hangUp(calls.calls.lastOrNull { it.endedAt == 0L && it.caller == me.accountId && it.host == host })
            ok()
        },
        NetProperty.URL_GET_CALL_LIST to { call ->
            val me = store.me(call)
            ok(calls.calls.filter { it.caller == me.accountId || it.host == me.accountId }
                .sortedWith(compareByDescending<CallEntry> { it.startedAt }.thenByDescending { it.roomId })
                .map { entry ->
                    val other = store.accounts[if (entry.caller == me.accountId) entry.host else entry.caller]
                    linkedMapOf(
                        "objAccountId" to (other?.accountId ?: 0),
                        "objName" to other?.nickName,
                        "objAge" to (other?.age ?: 0),
                        "objAvatarUrl" to other?.avatar,
                        "objLineStatus" to (other?.lineStatus ?: 0),
                        "callTime" to appSeconds(entry.startedAt),
                        // 1 answered, 3 refused, 0 not answered
                        "callResult" to if (entry.enteredAt != 0L) 1 else if (entry.refused) 3 else 0,
                        "callDuration" to entry.duration(),
                        // 1 the user called (the app shows types 1, 3, 5 and 6 as outgoing), 0 the user was called
                        "callType" to if (entry.caller == me.accountId) 1 else 0,
                    )
                })
        },
        // The end screen's rating of a call: liked (commentType 1) or disliked (2), counted once a call
        NetProperty.USER_COMMENT to { call ->
            val me = store.me(call)
            val host = store.account(call.needInt("anchorId"))
            val type = call.needInt("commentType")
            if (calls.rated.add(me.accountId to call.needInt("roomId"))) {
                val r = calls.ratings.getOrPut(host.accountId) { HostRatings() }
                if (type == 1) r.up++ else r.down++
            }
            ok()
        },
        // The tags picked with a like or a dislike (body {"commentIds": [...]}), counted for the host
        NetProperty.ADD_COMMENT_UP_TAG to { call -> addTags(call, true) },
        NetProperty.ADD_COMMENT_DOWN_TAG to { call -> addTags(call, false) },
        // A call in roomId turned down (a host refusing a user's call, a user a host's hunt): it ends, refused if it rang
        NetProperty.USER_REFUSE_HUNT to { call ->
            val me = store.me(call)
            val roomId = call.needInt("roomId")
            val entry = calls.calls.lastOrNull { it.roomId == roomId && it.endedAt == 0L && (it.caller == me.accountId || it.host == me.accountId) }
            if (entry != null && entry.enteredAt == 0L) entry.refused = true
            hangUp(entry)
            ok()
        },
        NetProperty.URL_START_HUNTING to { call ->
            val me = store.me(call)
            calls.hunting.add(me.accountId)
            ok(calls.hunting.size)
        },
        NetProperty.URL_LEAVE_HUNTING to { call ->
            calls.hunting.remove(store.me(call).accountId)
            ok(calls.hunting.size)
        },
        // A random match (HuntRandomEntity): the first host online (line status 0 or 1) not in a call and not blocked
        // either way; the app then calls it (user/call/v2 with isRandomMatch). None online is refused.
        NetProperty.URL_RANDOM_CALL to { call ->
            val me = store.me(call)
            val host = store.accounts.values.firstOrNull {
                it.userType == 1 && it.lineStatus <= 1 && me.accountId !in it.blacklist && it.accountId !in me.blacklist &&
                    openCallOf(it.accountId) == null
            } ?: throw Fail(Codes.BAD_REQUEST, "no host available")
            ok(linkedMapOf("accountId" to host.accountId, "age" to host.age, "avatar" to (host.avatar ?: ""),
                "callFee" to (calls.prices[host.accountId] ?: 0), "coverUrl" to (host.corver ?: ""),
                "gender" to (host.gender ?: ""), "nickName" to (host.nickName ?: "")))
        },
    )
}

/** The call as PP_EnterPriChaData: the room, the host, the caller, the price and the caller's coins left. */
fun roomData(store: Store, entry: CallEntry): Map<String, Any?> {
    val host = store.account(entry.host)
    val caller = store.account(entry.caller)
    return linkedMapOf(
        "roomId" to entry.roomId,
        "anchorId" to host.accountId,
        "anchorNickName" to host.nickName,
        "callType" to entry.callType,
        "callPrice" to entry.price,
        "userId" to caller.accountId,
        "userAvatar" to caller.avatar,
        "userNickName" to caller.nickName,
        "leftDiamond" to caller.coins,
    )
}

/** The call in [roomId] as the server gives it on entering: the room, the host with her name, the price, the caller. */
fun StandInServer.roomDataOf(roomId: Int): Map<String, Any?> =
    synchronized(store) { roomData(store, store.callStore.calls.single { it.roomId == roomId }) }

/** Whether [accountId] is hunting for a random match (started and not left). */
fun StandInServer.isHunting(accountId: Int): Boolean = synchronized(store) { accountId in store.callStore.hunting }

/** Records a call [caller] made to [host] at [at] (epoch millis), answered for [answeredFor] seconds (0: not answered), as if made before. */
fun StandInServer.recordCall(caller: Int, host: Int, at: Long, answeredFor: Int = 0) = synchronized(store) {
    val calls = store.callStore
    calls.calls.add(CallEntry(calls.nextRoomId++, caller, host, 0, calls.prices[host] ?: 0, at).also {
        if (answeredFor > 0) it.enteredAt = at
        it.endedAt = at + answeredFor * 1000L
    })
}

/** Signs [accountId] (a host) in as its own app would, e.g. to turn a call down, and returns the session. */
fun StandInServer.signInAs(accountId: Int): String = synchronized(store) { store.openSession(store.account(accountId)) }

/** How the calls with [hostId] were rated on the end screen, or null when none was. */
fun StandInServer.ratingsOf(hostId: Int): HostRatings? = synchronized(store) { store.callStore.ratings[hostId] }
