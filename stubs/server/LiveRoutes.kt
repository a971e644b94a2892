// Stands in for the app's server: the live rooms (multi-host voice rooms and single-host video rooms), their members and members' cards, text messages, gifts, the boss seat, taking an anchor or a video room's host private, premium tickets and a PK host's top fans, with the room server's pushes over RTM.
package server

import io.agora.rtm.RtmClient
import io.agora.rtm.SendMessageOptions
import jm.NetProperty

/**
 * A live room opened by [hostId]: a multi-host room (roomType 1, LiMeMultiData) or a single-host video room
 * (roomType 2, LiMeVideoData). A video room with a [ticketPrice] above 0 is a premium room: a user joins it only
 * after buying its ticket (video/buy/ticket) with that many coins. A video room with a [privateGiftId] (a gift of the
 * catalogue) is open for going private: a user takes its host to a call paid with that gift (video/take/host).
 */
class LiveRoom(val roomId: Int, val hostId: Int, val roomType: Int, val title: String?, val ticketPrice: Int, val privateGiftId: Int = 0) {
    /** Users in the room, in the order they joined. */
    val members = LinkedHashSet<Int>()
    /** Users who bought the ticket. */
    val tickets = HashSet<Int>()
    /** Text messages sent in the room: sender and the content as the app sent it (a LiMeMultiTextData JSON). */
    val messages = ArrayList<Pair<Int, String>>()
    /** The user on the boss seat (0: none). */
    var bossId = 0
    var live = true
}

class LiveStore {
    val rooms = LinkedHashMap<Int, LiveRoom>()
    var nextRoomId = 5001
}

/** Opens a live room of [hostId] (roomType 1: several hosts, 2: one host on video) and returns its roomId. */
fun StandInServer.addLiveRoom(hostId: Int, title: String, roomType: Int = 1, ticketPrice: Int = 0, privateGiftId: Int = 0): Int = synchronized(store) {
    store.account(hostId)
    val room = LiveRoom(live.nextRoomId++, hostId, roomType, title, ticketPrice, privateGiftId)
    live.rooms[room.roomId] = room
    room.roomId
}

/** The users in a live room now. */
fun StandInServer.liveMembers(roomId: Int): List<Int> = synchronized(store) { live.rooms[roomId]?.members?.toList().orEmpty() }

/** Puts [accountId] in a live room, as if it had joined through the app. */
fun StandInServer.joinLiveRoom(roomId: Int, accountId: Int) = synchronized(store) { store.account(accountId); live.rooms.getValue(roomId).members.add(accountId) }

/** The boss seat of a multi-host room (LiMeMultiBoss): bossAccountId 0 when empty, memberStatus 3 (on mic) when held. */
fun StandInServer.liveBoss(roomId: Int): Map<String, Any?> = synchronized(store) {
    val id = live.rooms[roomId]?.bossId ?: 0
    val a = if (id != 0) store.account(id) else null
    mapOf("bossAccountId" to id, "bossDisplayAccountId" to a?.accountId?.toString(), "name" to a?.nickName, "avatar" to a?.avatar, "memberStatus" to if (a != null) 3 else 0)
}

/** The text messages sent in a live room, oldest first: sender and content. */
fun StandInServer.liveMessages(roomId: Int): List<Pair<Int, String>> = synchronized(store) { live.rooms[roomId]?.messages?.toList().orEmpty() }

/**
 * Pushes to [accountId] as the room server does: a PP_PushRsp ({opCode, subCode, retCode, data}) in an RTM peer
 * message (the RTM stand-in's hub of this process), sent from the server's own RTM login. A user not logged in to
 * RTM gets nothing, as with the real service.
 */
fun StandInServer.pushOverRtm(accountId: Int, opCode: Int, subCode: Int, data: Any? = null) {
    val rtm = RtmClient.createInstance(null, "", null)
    rtm.login(null, "stand-in-server", null)
    val message = rtm.createMessage()
    message.text = gson.toJson(linkedMapOf("opCode" to opCode, "subCode" to subCode, "retCode" to 0, "data" to data))
    rtm.sendMessageToPeer(accountId.toString(), message, SendMessageOptions(), null)
    rtm.logout(null)
}

fun liveRoutes(server: StandInServer): Map<String, (Call) -> Reply> {
    val store = server.store
    val live = server.live

    fun room(call: Call): LiveRoom {
        val room = live.rooms[call.needInt("roomId")] ?: throw Fail(Codes.BAD_REQUEST, "no such room")
        if (!room.live) throw Fail(Codes.BAD_REQUEST, "the room is closed")
        return room
    }

    /** The room's gift panel: the catalogue as one tab (RoomGiftConfigsData). */
    fun giftTabs() = listOf(mapOf("title" to "Gifts", "gifts" to store.lists.catalogue.values.map { it.config() }))

    /** A room's quick gift: the catalogue's cheapest. */
    fun quickGift() = store.lists.catalogue.values.minByOrNull { it.price }?.config()

    /** [me] pays [count] of the catalogue's gift [giftId] to [to], recorded for [to] (ranks, gift wall). */
    fun give(me: Account, to: Int, giftId: Int, count: Int): Gift {
        val gift = store.lists.catalogue[giftId] ?: throw Fail(Codes.BAD_REQUEST, "no such gift")
        me.spend(gift.price * count)
        store.lists.gifts.add(GiftRecord(me.accountId, to, gift.price * count.toLong(), System.currentTimeMillis(), gift.id))
        return gift
    }

    /** Keeps the room text message of the caller (who must be in the room). */
    fun keepMessage(call: Call): Account {
        val me = store.me(call)
        val room = room(call)
        if (me.accountId !in room.members) throw Fail(Codes.BAD_REQUEST, "not in the room")
        room.messages.add(me.accountId to call.need("content"))
        return me
    }

    /**
     * [me], a member of [room], takes [host] private, paid with the catalogue's gift [giftId] (too few coins: -25): the
     * call ([callType] as the app marks it: 2 from a multi-host room, 3 from a video room) starts at once (CallRoutes' calls).
     * A video room's call has its first 5 minutes free, as its go-private dialog tells (video_private_price).
     */
    fun take(me: Account, room: LiveRoom, host: Account, giftId: Int, callType: Int): CallEntry {
        if (me.accountId !in room.members) throw Fail(Codes.BAD_REQUEST, "not in the room")
        give(me, host.accountId, giftId, 1)
        val now = System.currentTimeMillis()
        val entry = CallEntry(store.callStore.nextRoomId++, me.accountId, host.accountId, callType, store.callStore.prices[host.accountId] ?: 0, now)
        store.callStore.calls.add(entry.also { it.enteredAt = now; if (callType == 3) it.freeMinutes = 5 })
        return entry
    }

    /** A member's card (LiMeAudiencePersonData; userType 1: a user's card, 0: an anchor's, named by anchorName). */
    fun card(a: Account, me: Account, userType: Int): Map<String, Any?> {
        val p = store.person(a, me)
        return linkedMapOf(
            "accountId" to a.accountId, "displayAccountId" to a.accountId.toString(), "userName" to a.nickName, "anchorName" to a.nickName,
            "userType" to userType, "avatar" to a.avatar, "age" to a.age, "gender" to a.gender, "mood" to a.mood, "isSVip" to a.svip,
            "followers" to p["followers"], "followings" to p["followings"], "isFollowed" to p["isFollowed"], "blacklistStatus" to p["blacklistStatus"],
            "giftWallLightedCount" to p["giftWallLightedCount"], "giftWallTotalCount" to p["giftWallTotalCount"],
            // The card's rows: the gift wall's lit-up gifts and the medals, by their pictures.
            "giftWallImages" to store.lists.giftWall(a.accountId).filter { it["isLitUp"] == true }.mapNotNull { it["giftIcon"] },
            "eventLables" to store.lists.medalsOf(a.accountId).mapNotNull { it.imageUrl },
        )
    }

    fun member(id: Int, room: LiveRoom, viewer: Account): Map<String, Any?> {
        val a = store.account(id)
        return linkedMapOf(
            "accountId" to a.accountId, "displayAccountId" to a.accountId.toString(), "nickName" to a.nickName,
            "avatar" to a.avatar, "age" to a.age, "gender" to a.gender, "isSVip" to a.svip,
            // 1 a user, 2 the room's host (LiMeMember.roleType)
            "roleType" to if (id == room.hostId) 2 else 1,
        )
    }

    /** LiMeMultiData of a multi-host room, as [viewer] sees it. */
    fun multiData(room: LiveRoom, viewer: Account): Map<String, Any?> {
        val host = store.account(room.hostId)
        val anchor = linkedMapOf(
            "anchorId" to host.accountId, "anchorAccountId" to host.accountId, "anchorDisplayAccountId" to host.accountId.toString(),
            "name" to host.nickName, "avatar" to host.avatar, "anchorMood" to host.mood, "seatNumber" to 1, "isHost" to true, "memberStatus" to 1,
        )
        val users = room.members.filter { it != room.hostId }.map { member(it, room, viewer) }
        return linkedMapOf(
            "roomId" to room.roomId, "roomTitle" to room.title, "roomType" to room.roomType, "memberCount" to room.members.size,
            "hostAccountId" to host.accountId, "hostDisplayAccountId" to host.accountId.toString(), "hostName" to host.nickName,
            "isHostFollowed" to (host.accountId in viewer.following),
            "host" to anchor, "anchorList" to mapOf("anchor" to listOf(anchor)), "boss" to server.liveBoss(room.roomId),
            "anchorMembers" to listOf(member(host.accountId, room, viewer)), "userMembers" to users, "members" to users,
            "anchoRAvatars" to listOfNotNull(host.avatar), "userAvatars" to users.mapNotNull { it["avatar"] },
            "gifts" to giftTabs(), "lovelyGift" to quickGift(),
        )
    }

    /** LiMeVideoData of a single-host room, as [viewer] sees it. */
    fun videoData(room: LiveRoom, viewer: Account): Map<String, Any?> {
        val host = store.account(room.hostId)
        return linkedMapOf(
            "roomId" to room.roomId, "roomTitle" to room.title, "roomType" to room.roomType, "agoraRoomId" to room.roomId.toString(),
            "hostAccountId" to host.accountId, "hostDisplayAccountId" to host.accountId.toString(), "hostName" to host.nickName,
            "hostAvatar" to host.avatar, "hostMood" to host.mood, "roomStatus" to if (room.live) 2 else 4,
            "isPremiumRoom" to (room.ticketPrice > 0), "premiumHasEntryTicket" to (viewer.accountId in room.tickets),
            "premiumGiftPrice" to room.ticketPrice, "memberCount" to room.members.size, "realMemberCount" to room.members.size,
            "isHostFollowed" to (host.accountId in viewer.following),
            // Going private (privateChatFlag 1: open) is paid with the room's gift; the call then costs the host's price a minute.
            "privateChatFlag" to if (room.privateGiftId != 0) 1 else 0, "privateChatGiftId" to room.privateGiftId,
            "hostCallPrice" to (store.callStore.prices[host.accountId] ?: 0),
            "videoChatRoomMembers" to room.members.map { member(it, room, viewer) },
            "gifts" to giftTabs(), "lovelyGift" to quickGift(),
        )
    }

    /** LiMeMultiPlayerData: the room under the key its type names. */
    fun entry(room: LiveRoom, viewer: Account): Map<String, Any?> =
        if (room.roomType == 1) mapOf("roomType" to 1, "voiceChatRoom" to multiData(room, viewer))
        else mapOf("roomType" to 2, "videoChatRoom" to videoData(room, viewer))

    return mapOf(
        NetProperty.GET_MULTI_PLAYER_ROOM_LIST to { call ->
            val me = store.me(call)
            ok(live.rooms.values.filter { it.live && it.hostId !in me.blacklist && me.accountId !in store.account(it.hostId).blacklist }
                .map { entry(it, me) })
        },
        // The strip atop the list: rooms open now whose host the user follows (LiMeMultiPlayerFollowingAnchor).
        NetProperty.GET_MULTI_PLAYER_ROOM_FOLLOW_LIST to { call ->
            val me = store.me(call)
            ok(live.rooms.values.filter { it.live && it.hostId in me.following }.map {
                val host = store.account(it.hostId)
                mapOf(
                    "roomType" to it.roomType, "roomId" to it.roomId, "accountId" to host.accountId, "displayAccountId" to host.accountId.toString(),
                    "anchorName" to host.nickName, "avatar" to host.avatar, "memberCount" to it.members.size, "isPremiumRoom" to (it.ticketPrice > 0),
                )
            })
        },
        NetProperty.JOIN_MULTI_ROOM_BY_ROOM_ID to { call ->
            val me = store.me(call)
            val room = room(call)
            if (me.accountId in store.account(room.hostId).blacklist) throw Fail(Codes.BLOCKED_BY_TARGET, "You are on this user's blacklist.")
            room.members.add(me.accountId)
            ok(multiData(room, me))
        },
        NetProperty.LEAVE_MULTI_ROOM to { call ->
            val me = store.me(call)
            live.rooms[call.needInt("roomId")]?.members?.remove(me.accountId)
            ok()
        },
        NetProperty.GET_VOICE_ROOM_MEMBERS to { call ->
            val me = store.me(call)
            val room = room(call)
            ok(mapOf("userMembers" to room.members.filter { it != room.hostId }.map { member(it, room, me) },
                "anchorMembers" to listOf(member(room.hostId, room, me))))
        },
        // A member's card (LiMeAudiencePersonData; userType 1: a user's card, 2: a host's, with its name and gift wall).
        NetProperty.URL_MULTI_GET_USER_INFO to { call ->
            val a = store.account(call.needInt("userId"))
            ok(card(a, store.me(call), if (a.userType == 1) 2 else 1))
        },
        NetProperty.URL_MULTI_GET_ANCHOR_INFO to { call -> ok(card(store.account(call.needInt("anchorId")), store.me(call), 0)) },
        // The room screen reports the join (after join/multi/room/by/room/id): the user is in the room.
        NetProperty.JOIN_MULTI_ROOM to { call ->
            room(call).members.add(store.me(call).accountId)
            ok()
        },
        // Taking an anchor of a multi-host room private, paid with the take gift (take): the taker gets the call's room
        // (take push, opCode 5 subCode 21) and every member the match (opCode 3 subCode 24, LiMeMultiPerfectMatchData).
        NetProperty.MULTI_TAKE_ANCHOR to { call ->
            val me = store.me(call)
            val room = room(call)
            val anchor = store.account(call.needInt("anchorId"))
            server.pushOverRtm(me.accountId, 5, 21, roomData(store, take(me, room, anchor, call.needInt("giftId"), 2)))
            val match = linkedMapOf("roomId" to room.roomId, "userId" to me.accountId, "userName" to me.nickName, "userAvatar" to me.avatar,
                "anchorId" to anchor.accountId, "anchorName" to anchor.nickName, "anchorAvatar" to anchor.avatar)
            room.members.forEach { server.pushOverRtm(it, 3, 24, match) }
            ok()
        },
        // Taking a video room's host private, paid with the room's gift (take): answers the call (PP_EnterPriChaData).
        NetProperty.URL_VIDEO_TAKE_HOST to { call ->
            val room = room(call)
            ok(roomData(store, take(store.me(call), room, store.account(room.hostId), call.needInt("giftId"), 3)))
        },
        // Taking the boss seat (a member of the room): refused while another user holds it (-78) or with fewer coins
        // than a minute on it costs (voiceChatRoomBossPrice, -25).
        NetProperty.APPLY_TO_BE_BOSS_V2 to { call ->
            val me = store.me(call)
            val room = room(call)
            if (me.accountId !in room.members) throw Fail(Codes.BAD_REQUEST, "not in the room")
            if (room.bossId != 0 && room.bossId != me.accountId) throw Fail(-78, "Someone else is the boss.")
            if (me.coins < (store.globalConfig.get("voiceChatRoomBossPrice")?.asInt ?: 0)) throw Fail(Codes.NOT_ENOUGH_COINS, "Not enough coins.")
            room.bossId = me.accountId
            ok()
        },
        // A multi-host room's text message: kept with its sender, who gets the server's reply (opCode 5 subCode 27).
        NetProperty.SEND_TEXT_MSG to { call ->
            server.pushOverRtm(keepMessage(call).accountId, 5, 27)
            ok()
        },
        // A video room's text message (its own goes out on the room's RTM channel).
        NetProperty.URL_SET_TEXT_MSG to { call ->
            keepMessage(call)
            ok()
        },
        NetProperty.GET_VIDEO_ROOM_MEMBERS to { call ->
            val me = store.me(call)
            val room = room(call)
            ok(room.members.map { member(it, room, me) })
        },
        // A gift in a video room, to its host.
        NetProperty.VIDEO_USER_SEND_GIFT_V2 to { call ->
            val me = store.me(call)
            val gift = give(me, room(call).hostId, call.needInt("giftId"), call.int("count") ?: 1)
            ok(mapOf("leftDiamond" to me.coins, "giftId" to gift.id))
        },
        // The room's banners (LiveBannerInfoList): the stand-in keeps none for rooms.
        NetProperty.URL_ACCOUNT_GET_LIVE_BANNER_INFO to { _ ->
            ok(mapOf("eventBannerInfo" to emptyList<Any>(), "normalBannerInfo" to emptyList<Any>(), "barBannerInfo" to emptyList<Any>()))
        },
        // The members muted on a room's RTM channel (MuteMemberRsp): the stand-in's hosts mute no one.
        NetProperty.URL_GET_MUTE_MEMBER to { call -> ok(mapOf("agoraRoomId" to call.need("agoraRoomId"), "accountIds" to emptyList<Int>())) },
        // joinEnable unless the host blocked the user (reason 1); premium rooms tell whether the user holds a ticket.
        NetProperty.URL_VIDEO_CHAT_ROOM_CHECK_JOIN_ENABLE to { call ->
            val me = store.me(call)
            val room = room(call)
            val host = store.account(room.hostId)
            val blocked = me.accountId in host.blacklist
            ok(linkedMapOf(
                "roomType" to room.roomType, "roomId" to room.roomId, "hostAccountId" to host.accountId, "hostName" to host.nickName,
                "hostAvatar" to host.avatar, "isPremiumRoom" to (room.ticketPrice > 0), "premiumGiftPrice" to room.ticketPrice,
                "joinEnable" to !blocked, "reason" to if (blocked) 1 else 0,
                "canJoinPremiumLive" to (me.accountId in room.tickets), "isHostFollowed" to (host.accountId in me.following),
            ))
        },
        NetProperty.URL_VIDEO_ROOM_INFO to { call ->
            val me = store.me(call)
            ok(videoData(live.rooms[call.needInt("roomId")] ?: throw Fail(Codes.BAD_REQUEST, "no such room"), me))
        },
        // A premium room without a ticket refuses the join with -217 (the app then shows the ticket).
        NetProperty.JOIN_VIDEO_ROOM_BY_HOST_ID to { call ->
            val me = store.me(call)
            val hostId = call.needInt("hostId")
            val room = live.rooms.values.firstOrNull { it.live && it.hostId == hostId && it.roomType == 2 }
                ?: throw Fail(Codes.BAD_REQUEST, "the host is not live")
            if (room.ticketPrice > 0 && me.accountId !in room.tickets) throw Fail(-217, "Buy a ticket to join.")
            room.members.add(me.accountId)
            ok(videoData(room, me))
        },
        NetProperty.LEAVE_VIDEO_ROOM to { call ->
            val me = store.me(call)
            live.rooms[call.needInt("roomId")]?.members?.remove(me.accountId)
            ok()
        },
        // The ticket of a premium room, paid in coins.
        NetProperty.URL_VIDEO_BUY_TICKET to { call ->
            val me = store.me(call)
            val room = room(call)
            if (me.accountId !in room.tickets) {
                me.spend(room.ticketPrice)
                room.tickets.add(me.accountId)
                recordCost(me, 19, store.accounts[room.hostId], "generalValue" to room.ticketPrice)
            }
            room.members.add(me.accountId)
            ok(videoData(room, me))
        },
        // A PK host's top fans (LiMeVideoPkTopFan): the users who gave the host gifts, most coins first.
        NetProperty.URL_VIDEO_PK_TOP_FAN to { call ->
            val hostId = call.needInt("hostId")
            ok(store.lists.gifts.filter { it.to == hostId }.groupBy { it.from }
                .map { (from, gifts) -> store.account(from) to gifts.sumOf { it.coins } }.sortedByDescending { it.second }
                .map { (a, coins) -> mapOf("accountId" to a.accountId, "userName" to a.nickName, "avatar" to a.avatar, "points" to coins, "isSVip" to a.svip) })
        },
    )
}
