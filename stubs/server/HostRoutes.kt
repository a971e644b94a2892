// Stands in for the app's server: host lists, hosts' profiles, follows, blacklist, reports, recently viewed, search.
package server

import jm.NetProperty

/** Lists page by "currentCount" (how many the app already has), this many at a time. */
private const val PAGE = 20

/** Whether [fromAccountId] follows [toAccountId]. */
fun StandInServer.isFollowing(fromAccountId: Int, toAccountId: Int): Boolean = synchronized(store) { toAccountId in store.account(fromAccountId).following }

fun hostRoutes(server: StandInServer): Map<String, (Call) -> Reply> {
    val store = server.store

    fun page(call: Call, ids: List<Int>, viewer: Account): List<Map<String, Any?>> =
        ids.drop(call.int("currentCount") ?: 0).take(PAGE).mapNotNull { store.accounts[it] }.map { store.person(it, viewer) }

    fun profile(call: Call, idField: String): Reply {
        val me = store.me(call)
        return ok(store.person(store.account(call.needInt(idField)), me))
    }

    /** Hosts the caller hasn't blacklisted, in the order [sort] gives. */
    fun hosts(call: Call, sort: (List<Account>) -> List<Account>): Reply {
        val me = store.me(call)
        val hosts = store.accounts.values.filter { it.userType == 1 && it.accountId !in me.blacklist }
        return ok(page(call, sort(hosts).map { it.accountId }, me))
    }

    fun followers(host: Account) = store.accounts.values.count { host.accountId in it.following }
    // most followed first; among equals the newest first
    val popular: (Call) -> Reply = { call -> hosts(call) { list -> list.asReversed().sortedByDescending { followers(it) } } }
    val newest: (Call) -> Reply = { call -> hosts(call) { it.asReversed() } }

    return mapOf(
        // Host lists of the home tabs: popular = most followers first, new = newest first, follow = followed ones,
        // potential = newest of those nobody follows yet. The stand-in keeps no districts: by district = all.
        NetProperty.URL_HQ_USER_LIST_POPULAR to popular,
        NetProperty.URL_HQ_USER_LIST_POPULAR_BY_DISTRICT to popular,
        NetProperty.URL_HQ_USER_LIST_NEW to newest,
        NetProperty.URL_HQ_USER_LIST_NEW_BY_DISTRICT to newest,
        NetProperty.URL_HQ_USER_LIST_POTENTIAL to { call -> hosts(call) { list -> list.filter { followers(it) == 0 }.asReversed() } },
        NetProperty.URL_HQ_USER_LIST_FOLLOW to { call ->
            val me = store.me(call)
            hosts(call) { list -> list.filter { it.accountId in me.following } }
        },

        NetProperty.GET_ANCHOR_INFO to { call -> profile(call, "anchorId") },

        NetProperty.FOLLOW to { call ->
            val me = store.me(call)
            val target = store.account(call.needInt("targetAccountId"))
            if (target.accountId in me.blacklist) throw Fail(Codes.IN_BLACKLIST, "This user is in your blacklist.")
            if (me.accountId in target.blacklist) throw Fail(Codes.BLOCKED_BY_TARGET, "This user has blocked you.")
            if (!me.following.add(target.accountId)) throw Fail(Codes.ALREADY_FOLLOWED, "Already followed.")
            ok()
        },
        NetProperty.CANCEL_FOLLOW to { call ->
            val me = store.me(call)
            if (!me.following.remove(call.needInt("targetAccountId"))) throw Fail(Codes.NOT_FOLLOWED, "Not followed.")
            ok()
        },
        NetProperty.URL_FOLLOWING_LIST to { call ->
            val me = store.me(call)
            ok(page(call, me.following.toList().asReversed(), me))
        },
        NetProperty.URL_FOLLOWS_LIST to { call ->
            val me = store.me(call)
            ok(page(call, store.accounts.values.filter { me.accountId in it.following }.map { it.accountId }, me))
        },
        NetProperty.URL_ACCOUNT_GET_ALL_FOLLOWING_ACCOUNT_ID_LIST to { call -> ok(store.me(call).following.toList()) },

        // Blacklist: HMDData is objAccountId, objName, objAvatar, mood (HmdAdapter)
        NetProperty.URL_BLACK_ANCHOR to { call ->
            val me = store.me(call)
            val target = store.account(call.needInt("targetAccountId"))
            if (!me.blacklist.add(target.accountId)) throw Fail(Codes.IN_BLACKLIST, "Already in your blacklist.")
            me.following.remove(target.accountId)
            ok()
        },
        NetProperty.URL_DELETE_BLACK to { call ->
            val me = store.me(call)
            if (!me.blacklist.remove(call.needInt("targetAccountId"))) throw Fail(Codes.BAD_REQUEST, "Not in your blacklist.")
            ok()
        },
        NetProperty.URL_GET_BLACK to { call ->
            val me = store.me(call)
            ok(me.blacklist.toList().asReversed().mapNotNull { store.accounts[it] }.map {
                linkedMapOf("objAccountId" to it.accountId, "objName" to it.nickName, "objAvatar" to it.avatar, "mood" to it.mood)
            })
        },

        NetProperty.URL_REPORT to { call ->
            val me = store.me(call)
            val target = store.account(call.needInt("targetAccountId"))
            store.reports.add(Report(me.accountId, target.accountId, call.params - "session", call.body))
            ok()
        },

        NetProperty.URL_VIEW_ANCHOR to { call ->
            val me = store.me(call)
            val host = store.account(call.needInt("anchorId"))
            me.viewed.remove(host.accountId)
            me.viewed.add(host.accountId)
            ok()
        },
        NetProperty.URL_GET_RECENT_VIEW_ANCHOR to { call ->
            val me = store.me(call)
            ok(me.viewed.toList().asReversed().mapNotNull { store.accounts[it] }.map { store.person(it, me) })
        },

        // Search by nickname (contains, any case) or by the displayed id (exact)
        NetProperty.URL_SEARCH to { call ->
            val me = store.me(call)
            val text = call.need("data").trim()
            ok(store.accounts.values.filter {
                it.accountId != me.accountId && it.accountId !in me.blacklist &&
                    (it.accountId.toString() == text || it.nickName?.contains(text, ignoreCase = true) == true)
            }.map { store.person(it, me) })
        },
    )
}
