/*
 * One comment on a moment, with its sender, receiver, the moment's owner and thumbnail, and a time
 * in seconds.
 */
package com.cytalix.uselib.bianjava

class CommentEntity : TopData() {
    var commentId = 0
    var momentId = 0
    var content: String = ""

    /** Seconds. */
    var commentTime = 0
    var senderAccountId = 0
    var senderNickname: String = ""
    var senderAvatar: String? = null
    var senderRoleType = 0
    var receiverAccountId = 0
    var receiverNickname: String = ""
    var receiverRoleType = 0
    var momentOwner = 0
    var momentThumbnail: String = ""
    var isPaidThumbnail = false
    /**
     * Further CommentEntity objects of the same shape; an empty mutable list by default.
     */
    var expandComments: MutableList<CommentEntity> = mutableListOf()
}
