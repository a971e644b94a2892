// Stands in for the app's server: the leaderboards and gift walls (from the gifts it has recorded), a user's medals (event labels) and show-video play counts.
package server

import jm.NetProperty

/** A gift of [coins] from [from] (a user) to [to] (a host), at [at] (epoch millis); [giftId] names it in the catalogue (0: none). */
class GiftRecord(val from: Int, val to: Int, val coins: Long, val at: Long, val giftId: Int = 0)

/** A gift the app can send: its name, icon and price in coins. */
class Gift(val id: Int, val name: String, val icon: String?, val price: Int) {
    /** The gift as the app's gift lists read it (PP_GiftConfigData). */
    fun config(): Map<String, Any?> = mapOf("giftId" to id, "giftName" to name, "iconUrl" to icon, "giftPrice" to price)
}

/** A medal a user holds (EventLabel fields). */
class Medal(val id: Int, val title: String?, val imageUrl: String?, val isPermanent: Boolean, val expireTime: Long) {
    var isTop = false
    var setTopTime = 0L
    /** Seconds since 2017-01-01 UTC, as the medal screens read it (FormatUtils.formatDate). */
    val gainTime = serverSeconds()
}

/** What the list routes keep: gifts given, medals held per account, plays per show video. */
class ListStore {
    val gifts = ArrayList<GiftRecord>()
    val medals = LinkedHashMap<Int, MutableList<Medal>>()
    val plays = HashMap<Int, Int>()
    val catalogue = LinkedHashMap<Int, Gift>()

    /** [accountId]'s medals as they are listed: pinned ones first, latest pinned first. */
    fun medalsOf(accountId: Int): List<Medal> =
        medals[accountId].orEmpty().sortedWith(compareByDescending<Medal> { it.isTop }.thenByDescending { it.setTopTime })

    /** [hostId]'s gift wall (GiftWallEntity fields): every gift of the catalogue, lit up by the ones received. */
    fun giftWall(hostId: Int): List<Map<String, Any?>> = catalogue.values.map { gift ->
        val got = gifts.filter { it.to == hostId && it.giftId == gift.id }
        linkedMapOf(
            "giftName" to gift.name, "giftIcon" to gift.icon, "giftPrice" to gift.price, "isLitUp" to got.isNotEmpty(),
            "lightCount" to got.size, "isRealEnable" to true,
            "firstLightDateTime" to (got.minOfOrNull { it.at }?.let { serverSeconds(it) } ?: 0),
        )
    }
}

/**
 * [millis] in seconds since 2017-01-01 UTC (1483228800000 epoch millis), as the gift wall and medals read their
 * times (a call's, a cost's and a moment's time are read otherwise: appSeconds).
 */
fun serverSeconds(millis: Long = System.currentTimeMillis()): Long = (millis - 1483228800000L) / 1000

private const val DAY = 24L * 60 * 60 * 1000

/** The period a leaderboard's rankType names (3 daily, 1 weekly, 2 monthly): its start, as a rolling window. */
private fun periodStart(rankType: Int, now: Long): Long = now - when (rankType) {
    3 -> DAY
    1 -> 7 * DAY
    2 -> 30 * DAY
    else -> throw Fail(Codes.BAD_REQUEST, "unknown rankType $rankType")
}

fun listRoutes(server: StandInServer): Map<String, (Call) -> Reply> {
    val store = server.store
    val lists = server.lists

    fun giftsIn(call: Call): List<GiftRecord> {
        val since = periodStart(call.needInt("rankType"), System.currentTimeMillis())
        return lists.gifts.filter { it.at >= since && it.from in store.accounts && it.to in store.accounts }
    }

    /** RankNewInfo: the accounts by the coins [key] gives each in the period, most first (RankInfo fields). */
    fun rank(call: Call, key: (GiftRecord) -> Int): Reply {
        val me = store.me(call)
        val points = giftsIn(call).groupBy(key).mapValues { (_, g) -> g.sumOf { it.coins } }
        val ranked = points.entries.sortedByDescending { it.value }.mapIndexed { i, (id, point) ->
            val a = store.account(id)
            linkedMapOf(
                "accountId" to a.accountId, "rank" to i + 1, "avatar" to a.avatar, "name" to a.nickName,
                "mood" to a.mood, "point" to point, "age" to a.age, "isFollowed" to (a.accountId in me.following),
            )
        }
        return ok(linkedMapOf("rankInfo" to ranked))
    }

    return mapOf(
        // Popular: hosts by coins received; deluxe: users by coins given
        NetProperty.URL_GET_USER_LIST_RANK_HOT to { call -> rank(call) { it.to } },
        NetProperty.URL_GET_USER_LIST_RANK_RICH to { call -> rank(call) { it.from } },
        // Intimate: user-host pairs by the coins the user gave that host (IntimateRankInfo fields)
        NetProperty.URL_GET_USER_LIST_RANK_INTIMATE to { call ->
            store.me(call)
            val pairs = giftsIn(call).groupBy { it.from to it.to }.mapValues { (_, g) -> g.sumOf { it.coins } }
            ok(pairs.entries.sortedByDescending { it.value }.mapIndexed { i, (pair, value) ->
                val user = store.account(pair.first)
                val host = store.account(pair.second)
                linkedMapOf(
                    "rank" to i + 1, "intimateValue" to value,
                    "userId" to user.accountId, "userName" to user.nickName, "userAvatar" to user.avatar, "userAge" to user.age,
                    "anchorId" to host.accountId, "anchorName" to host.nickName, "anchorAvatar" to host.avatar, "anchorAge" to host.age,
                )
            })
        },

        // A user's medals (EventLabel), pinned ones first, latest pinned first
        NetProperty.URL_GET_EVENT_LABEL_LIST to { call ->
            store.me(call)
            val owner = store.account(call.needInt("accountId"))
            ok(lists.medalsOf(owner.accountId).map {
                linkedMapOf(
                    "id" to it.id, "title" to it.title, "imageUrl" to it.imageUrl, "isPermanent" to it.isPermanent,
                    "isTop" to it.isTop, "setTopTime" to it.setTopTime, "gainTime" to it.gainTime, "expireTime" to it.expireTime,
                )
            })
        },

        // A host's gift wall: dataType 0 all gifts, 1 the lit-up ones; pageStart counts the items already shown
        NetProperty.GET_GIFT_WALL_LIST to { call ->
            store.me(call)
            val wall = lists.giftWall(store.account(call.needInt("anchorId")).accountId)
                .filter { call.needInt("dataType") == 0 || it["isLitUp"] == true }
            ok(wall.drop(call.needInt("pageStart")).take(call.int("pageCount") ?: 20))
        },
        NetProperty.GET_GIFT_WALL_DETAILS to { call ->
            store.me(call)
            val name = call.need("giftName")
            ok(lists.giftWall(store.account(call.needInt("anchorId")).accountId).firstOrNull { it["giftName"] == name }
                ?: throw Fail(Codes.BAD_REQUEST, "no gift $name"))
        },

        NetProperty.URL_ADD_VIDEO_SHOW_PLAY_COUNT to { call ->
            store.me(call)
            val id = call.needInt("videoShowId")
            lists.plays[id] = (lists.plays[id] ?: 0) + 1
            ok()
        },
    )
}

// ---- Helpers for tests and the start command ----

/** Records a gift of [coins] from [fromAccountId] to [toAccountId] (now unless [at] is given); the leaderboards rank from these. */
fun StandInServer.recordGift(fromAccountId: Int, toAccountId: Int, coins: Long, at: Long = System.currentTimeMillis(), giftId: Int = 0) =
    synchronized(store) { lists.gifts.add(GiftRecord(fromAccountId, toAccountId, coins, at, giftId)) }

/** Adds a gift to the catalogue and returns its id. */
fun StandInServer.addGift(name: String, price: Int, icon: String? = null): Int =
    synchronized(store) { (lists.catalogue.size + 1).also { lists.catalogue[it] = Gift(it, name, icon, price) } }

/** Gives [accountId] a medal (permanent, or until [expireTime] epoch millis). */
fun StandInServer.addMedal(accountId: Int, id: Int, title: String?, imageUrl: String? = null, isPermanent: Boolean = true, expireTime: Long = 0L) =
    synchronized(store) { lists.medals.getOrPut(accountId) { ArrayList() }.add(Medal(id, title, imageUrl, isPermanent, expireTime)) }

/** How many plays of show video [videoShowId] the app has reported. */
fun StandInServer.playCount(videoShowId: Int): Int = synchronized(store) { lists.plays[videoShowId] ?: 0 }
