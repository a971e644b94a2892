package com.cytalix.imlib.bianjava

import com.cytalix.uselib.bianjava.LeanCloudConvDeletedId
import com.cytalix.uselib.bianjava.TopData

/** Request body listing the conversations to delete on the server. */
data class DeleteConversationReq(val list: List<LeanCloudConvDeletedId>) : TopData()
