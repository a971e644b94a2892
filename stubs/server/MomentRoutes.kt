// Stands in for the app's server: moments (the feeds, a moment's details, likes, comments and replies, unlocking paid moments with coins).
package server

import jm.NetProperty

/** Feeds and comment lists page by "currentCount" (how many the app already has), this many at a time. */
private const val PAGE = 20

/** The moment is gone (MomentVM, MomentDetailsFrag: moment_remind_delete / moment_not_exist). */
private const val MOMENT_GONE = -124

/** The comment is gone (MomentVM.replyComment: comment_remind_delete). */
private const val COMMENT_GONE = -125

/**
 * A moment [accountId] posted: its text and images, or, with a [price] above 0, a paid moment whose
 * [paidImages] stay locked (only the cover shows) until the viewer pays [price] coins to unlock them.
 */
class Moment(
    val momentId: Int, val accountId: Int, val content: String, val images: List<String>,
    val width: Int, val height: Int, val price: Int, val giftId: Int, val paidImages: List<String>,
) {
    /** Seconds as MomentEntity.createTime is read (TimeUtils.secondsToDate: 2017-01-01 local, plus 8 hours). */
    val createTime = appSeconds(System.currentTimeMillis()).toInt()
    val likers = LinkedHashSet<Int>()
    val comments = ArrayList<MomentComment>()
    val unlockedBy = HashSet<Int>()
}

/** A comment on a moment; a reply keeps the top-level comment it hangs under ([rootId], 0 for a top-level one). */
class MomentComment(val commentId: Int, val momentId: Int, val sender: Int, val receiver: Int, val content: String, val rootId: Int) {
    /** Seconds as the moment's createTime. */
    val commentTime = appSeconds(System.currentTimeMillis()).toInt()
}

/** What the moment routes keep. */
class MomentStore {
    val moments = LinkedHashMap<Int, Moment>()
    var nextMomentId = 1
    var nextCommentId = 1
}

fun momentRoutes(server: StandInServer): Map<String, (Call) -> Reply> {
    val store = server.store
    val moments = store.moments

    fun moment(id: Int): Moment = moments.moments[id] ?: throw Fail(MOMENT_GONE, "This moment has been deleted.")

    /** RoleType as the moment screens read it: 2 a host, 1 a user. */
    fun roleType(a: Account?) = if (a?.userType == 1) 2 else 1

    /** [m] as MomentEntity, seen by [viewer]: liked, followed, and whether its paid part is unlocked for them. */
    fun entity(m: Moment, viewer: Account): Map<String, Any?> {
        val owner = store.accounts[m.accountId]
        val paid = m.price > 0
        val unlocked = paid && (viewer.accountId == m.accountId || viewer.accountId in m.unlockedBy)
        fun item(url: String) = linkedMapOf("type" to 1, "url" to url, "coverUrl" to url, "width" to m.width, "height" to m.height)
        return linkedMapOf(
            "momentId" to m.momentId, "accountId" to m.accountId, "nickName" to owner?.nickName, "avatar" to owner?.avatar,
            "gender" to (owner?.gender ?: ""), "age" to (owner?.age ?: 0), "roleType" to roleType(owner),
            "content" to m.content, "createTime" to m.createTime,
            "momentType" to if (paid) 4 else if (m.images.isNotEmpty()) 2 else 1,
            "images" to m.images, "imageWidths" to m.images.map { m.width }, "imageHeights" to m.images.map { m.height },
            "likes" to m.likers.size, "isLiked" to (viewer.accountId in m.likers), "commments" to m.comments.size,
            "isFollowed" to (m.accountId in viewer.following),
            "isPaidMoment" to paid, "paidMomentUnlocked" to unlocked,
            "paidContent" to if (!paid) null else linkedMapOf(
                "giftId" to m.giftId, "giftIcon" to store.lists.catalogue[m.giftId]?.icon, "giftPrice" to m.price,
                "isUnlocked" to unlocked, "cover" to m.paidImages.firstOrNull()?.let { item(it) },
                "freeItem" to emptyList<Any>(), "freeItemCount" to 0,
                // the paid images themselves only once unlocked
                "paidItem" to if (unlocked) m.paidImages.map { item(it) } else null,
                "pictureCount" to m.paidImages.size, "hasPaidPicture" to m.paidImages.isNotEmpty(),
            ),
        )
    }

    /** MomentPageEntity: the page of [list] from currentCount, its size and whether more follow. */
    fun page(call: Call, viewer: Account, list: List<Moment>): Reply {
        val shown = list.filter { it.accountId !in viewer.blacklist && it.accountId in store.accounts }
        val from = call.int("currentCount") ?: 0
        val page = shown.drop(from).take(PAGE)
        return ok(linkedMapOf(
            "moments" to page.map { entity(it, viewer) }, "pageCount" to page.size, "noMoreData" to (from + page.size >= shown.size),
        ))
    }

    fun newest() = moments.moments.values.reversed()

    /** CommentEntity. */
    fun comment(c: MomentComment): Map<String, Any?> {
        val sender = store.accounts[c.sender]
        val receiver = store.accounts[c.receiver]
        val m = moments.moments[c.momentId]
        return linkedMapOf(
            "commentId" to c.commentId, "momentId" to c.momentId, "content" to c.content, "commentTime" to c.commentTime,
            "senderAccountId" to c.sender, "senderNickname" to (sender?.nickName ?: ""), "senderAvatar" to sender?.avatar,
            "senderRoleType" to roleType(sender), "receiverAccountId" to c.receiver, "receiverNickname" to (receiver?.nickName ?: ""),
            "receiverRoleType" to roleType(receiver), "momentOwner" to (m?.accountId ?: 0),
            "momentThumbnail" to (m?.images?.firstOrNull() ?: m?.paidImages?.firstOrNull() ?: ""), "isPaidThumbnail" to ((m?.price ?: 0) > 0),
        )
    }

    fun addComment(call: Call, m: Moment, receiver: Int, rootId: Int): Reply {
        val me = store.me(call)
        val text = call.need("content")
        val c = MomentComment(moments.nextCommentId++, m.momentId, me.accountId, receiver, text, rootId)
        m.comments.add(c)
        return ok(comment(c))
    }

    return mapOf(
        // The feeds: following = moments of the accounts the user follows, hot = most liked first, new = newest
        // first, private = the paid ones; all newest first where no other order is named
        NetProperty.GET_MOMENT_LIST_FOLLOWING_V3 to { call ->
            val me = store.me(call)
            page(call, me, newest().filter { it.accountId in me.following })
        },
        NetProperty.GET_MOMENT_LIST_HOT_V2 to { call -> page(call, store.me(call), newest().sortedByDescending { it.likers.size }) },
        NetProperty.GET_MOMENT_LIST_NEW_V2 to { call -> page(call, store.me(call), newest()) },
        NetProperty.GET_MOMENT_PRIVATE_LIST to { call -> page(call, store.me(call), newest().filter { it.price > 0 }) },
        NetProperty.GET_MOMENT_LIST_BY_ACCOUNT_V2 to { call ->
            val owner = call.needInt("accountId")
            page(call, store.me(call), newest().filter { it.accountId == owner })
        },
        NetProperty.URL_GET_MOMENT_DETAILS to { call -> ok(entity(moment(call.needInt("momentId")), store.me(call))) },

        // Seen marks: the stand-in keeps no unread state
        NetProperty.MOMENT_ALL_READ to { call -> store.me(call); ok() },
        NetProperty.URL_SET_FOLLOWING_MOMENT_READ to { call -> store.me(call); ok() },

        NetProperty.URL_MOMENT_LIKE to { call ->
            val me = store.me(call)
            moment(call.needInt("momentId")).likers.add(me.accountId)
            ok()
        },
        NetProperty.URL_MOMENT_UNLIKE to { call ->
            val me = store.me(call)
            moment(call.needInt("momentId")).likers.remove(me.accountId)
            ok()
        },

        // Comments: top-level ones newest first, each with its replies (expandComments) in the order written
        NetProperty.URL_GET_COMMENT_LIST to { call ->
            val me = store.me(call)
            val m = moment(call.needInt("momentId"))
            val top = m.comments.filter { it.rootId == 0 && it.sender !in me.blacklist }.asReversed()
            ok(top.drop(call.int("currentCount") ?: 0).take(PAGE).map { c ->
                comment(c) + ("expandComments" to m.comments.filter { it.rootId == c.commentId && it.sender !in me.blacklist }.map { comment(it) })
            })
        },
        // A comment's details: the comment with the replies that hang under it (expandComments), in the order written
        NetProperty.URL_COMMENT_DETAILS to { call ->
            val me = store.me(call)
            val id = call.needInt("commentId")
            val all = moments.moments.values.flatMap { it.comments }
            val c = all.firstOrNull { it.commentId == id } ?: throw Fail(COMMENT_GONE, "This comment has been deleted.")
            ok(comment(c) + ("expandComments" to all.filter { it.rootId == id && it.sender !in me.blacklist }.map { comment(it) }))
        },
        NetProperty.URL_COMMENT_SUBMIT to { call ->
            val m = moment(call.needInt("momentId"))
            addComment(call, m, m.accountId, 0)
        },
        // A reply answers the comment's writer and hangs under that comment's top-level one
        NetProperty.URL_COMMENT_REPLY to { call ->
            val id = call.needInt("commentId")
            val target = moments.moments.values.flatMap { it.comments }.firstOrNull { it.commentId == id }
                ?: throw Fail(COMMENT_GONE, "This comment has been deleted.")
            addComment(call, moment(target.momentId), target.sender, if (target.rootId == 0) target.commentId else target.rootId)
        },

        // Comments about the user: the others' comments on its moments and replies to it, newest first
        NetProperty.URL_COMMENT_ABOUT_ME to { call ->
            val me = store.me(call)
            val mine = moments.moments.values.flatMap { it.comments }.filter { it.receiver == me.accountId && it.sender != me.accountId }
            ok(mine.sortedByDescending { it.commentId }.drop(call.int("currentCount") ?: 0).take(PAGE).map { comment(it) })
        },

        // Unlocking a paid moment costs its price in the user's coins, given to its owner as the moment's gift
        NetProperty.UNLOCK_PAID_MOMENT to { call ->
            val me = store.me(call)
            val m = moment(call.needInt("momentId"))
            if (m.price > 0 && me.accountId != m.accountId && me.accountId !in m.unlockedBy) {
                me.spend(m.price)
                m.unlockedBy.add(me.accountId)
                store.lists.gifts.add(GiftRecord(me.accountId, m.accountId, m.price.toLong(), System.currentTimeMillis(), m.giftId))
                recordCost(me, 18, store.accounts[m.accountId], "generalValue" to m.price)
            }
            ok(entity(m, me))
        },
    )
}

// ---- Helpers for tests and the start command ----

/**
 * Adds a moment of [accountId] and returns its id. A [price] above 0 makes it a paid moment: [paidImages] are locked
 * until unlocked for [price] coins (the gift [giftId] of the catalogue, 0 for none); [width] x [height] is the images' size.
 */
fun StandInServer.addMoment(
    accountId: Int, content: String, images: List<String> = emptyList(), price: Int = 0, paidImages: List<String> = emptyList(),
    giftId: Int = 0, width: Int = 720, height: Int = 960,
): Int = synchronized(store) {
    store.account(accountId)
    val id = store.moments.nextMomentId++
    store.moments.moments[id] = Moment(id, accountId, content, images, width, height, price, giftId, paidImages)
    id
}

/** Who liked moment [momentId]. */
fun StandInServer.likersOf(momentId: Int): Set<Int> = synchronized(store) { store.moments.moments.getValue(momentId).likers.toSet() }

/** The comments on moment [momentId], oldest first: writer and text. */
fun StandInServer.commentsOn(momentId: Int): List<Pair<Int, String>> =
    synchronized(store) { store.moments.moments.getValue(momentId).comments.map { it.sender to it.content } }

/**
 * [fromAccountId] comments [content] on moment [momentId], or replies to the comment [replyTo], as its own app would
 * send it; returns the comment's id.
 */
fun StandInServer.commentAs(fromAccountId: Int, momentId: Int, content: String, replyTo: Int = 0): Int = synchronized(store) {
    val m = store.moments.moments.getValue(momentId)
    val to = m.comments.firstOrNull { it.commentId == replyTo }
    MomentComment(store.moments.nextCommentId++, momentId, fromAccountId, to?.sender ?: m.accountId, content,
        if (to == null) 0 else if (to.rootId == 0) to.commentId else to.rootId).also { m.comments.add(it) }.commentId
}
