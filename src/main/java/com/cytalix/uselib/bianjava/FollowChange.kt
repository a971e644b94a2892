package com.cytalix.uselib.bianjava

/**
 * A follow state change of one account, posted as the payload of "EVENT_Follow_CHANGE" and
 * passed to FollowUserCase.followAction. from names the page that asked for it.
 */
data class FollowChange(
    val accountId: Int,
    val isFollowed: Boolean,
    val from: String = ""
) : TopData() {
    @JvmName("isFollowedValue")
    fun isFollowed(): Boolean = isFollowed
}
