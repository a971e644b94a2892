package com.cytalix.uselib.bianjava

import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor

/** A gift dialog recipient entry: type 1 is "all anchors", type 2 carries one anchor. */
data class GiftHostSelectorEntity(val type: Int, val anchorInfo: LiMeMultiAnchor? = null) : TopData()
