package com.cytalix.uselib.bianjava

/** A conversation the user deleted; deleteTimestamp in seconds. */
class LeanCloudConvDeletedId(
    val accountId: Int,
    val targetAccountId: Int,
    val conversationId: String,
    val deleteTimestamp: Int,
) : TopData()
