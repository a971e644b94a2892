// Stands in for the app's server: the chat's calls (paying for a message, translating one, the host's card, whether
// she is a free-chat host), deleting conversations, the game center row of the conversations and a host's show videos (the
// media atop its profile).
package server

import jm.NetProperty

/**
 * A message to or from someone on the other's blacklist is refused (-45 / -46). A message is free for an SVIP member; otherwise it costs one of the free messages the global config grants
 * each user (freeMsgCountOrChatCount); with none left it is refused as the app's "not enough coins" (-25).
 */
fun chatRoutes(server: StandInServer): Map<String, (Call) -> Reply> {
    val store = server.store
    return mapOf(
        NetProperty.URL_COST_CHAT to { call ->
            val me = store.me(call)
            val target = store.account(call.needInt("targetAccountId"))
            me.refuseIfBlocked(target)
            val free = store.globalConfig.get("freeMsgCountOrChatCount")?.asInt ?: 0
            if (!me.svip) {
                if (me.freeMessagesUsed >= free) throw Fail(Codes.NOT_ENOUGH_COINS, "Not enough coins.")
                me.freeMessagesUsed++
            }
            ok(mapOf("leftDiamond" to me.coins, "freeMsgCountOrChatCount" to maxOf(free - me.freeMessagesUsed, 0)))
        },
        // A text translated (TranslateRequest, on UPLOAD_IMG_BASE): what addTranslation gave for it and the language
        // asked for; a text it has none for is refused, and the app keeps the original.
        NetProperty.TRANSLATE_STRING to { call ->
            ok(store.translations[call.need("content") to call.need("to")] ?: throw Fail(Codes.BAD_REQUEST, "no translation"))
        },
        // The game center row atop the conversations: what setGameEntrance set; with none set the call fails
        // (the app then hides the row).
        NetProperty.URL_GET_FULLSCREEN_GAME_PRIVATE_ENTRANCE to { _ ->
            ok(store.gameEntrance ?: throw Fail(Codes.BAD_REQUEST, "no game center entrance"))
        },
        // The host's card atop a chat (AnchorInfoWithMoment): the host's stored profile.
        NetProperty.URL_MESSAGE_ANCHOR_INFO to { call -> ok(store.person(store.account(call.needInt("anchorId")), store.me(call))) },
        // Whether the host is a free-chat host (setFreeChatHost): the chat then sends to her at once, URL_COST_CHAT
        // deciding, and offers no SVIP first.
        NetProperty.URL_ROOM_IS_FREE_CHAT_ANCHOR to { call ->
            store.me(call)
            ok(store.account(call.needInt("targetAccountId")).freeChatHost)
        },
        // Conversations the user deleted (DeleteConversationsJob: {list: [LeanCloudConvDeletedId]}), kept by id; the
        // user's own profile hands them back (leancloudConvDeletedIds), and the app's sync of conversations skips them.
        NetProperty.UPDATE_CONVERSATION_LIST to { call ->
            val me = store.me(call)
            val list = call.body?.asJsonObject?.getAsJsonArray("list") ?: throw Fail(Codes.BAD_REQUEST, "missing list")
            list.forEach { me.deletedConversations[it.asJsonObject.get("conversationId").asString] = it.asJsonObject }
            ok()
        },
        // A host's show videos (addVideoShow), oldest first; none for a host without.
        NetProperty.URL_GET_VIDEO_SHOW to { call -> ok(store.account(call.needInt("anchorId")).videoShows) },
    )
}

/** Adds a show video of [hostId] at [video] with its picture [thumb], as the host's app would upload it; answers its id. */
fun StandInServer.addVideoShow(hostId: Int, video: String, thumb: String): Int = synchronized(store) {
    val host = store.account(hostId)
    val id = store.accounts.values.sumOf { it.videoShows.size } + 1
    host.videoShows.add(mapOf("videoId" to id, "anchorAccountId" to hostId, "anchorDisplayAccountId" to hostId.toString(),
        "name" to host.nickName, "avartar" to host.avatar, "video" to video, "thumb" to thumb, "age" to host.age))
    id
}

/** Turns [accountId]'s messages from strangers off (BlockStrangerMessageStatus 1), as the settings' switch sets it. */
fun StandInServer.blockStrangers(accountId: Int) = synchronized(store) {
    store.account(accountId).customProperties.addProperty("BlockStrangerMessageStatus", 1)
}
