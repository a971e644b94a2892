package com.cytalix.uselib.bianjava

/** A conversation the user deleted; deletedAt in seconds. */
class LeanCloudConvDeletedId(
    val accountId: Int,
    val targetAccountId: Int,
    val conversationId: String,
    val deletedAt: Int,
) : TopData()
