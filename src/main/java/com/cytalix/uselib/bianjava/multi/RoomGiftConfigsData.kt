/*
 * Describes one tab of room gifts: its title, tag icon and type, whether it is an SVIP or
 * user-level tab, and its gift list.
 */
package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.TopData

class RoomGiftConfigsData : TopData() {
    var title: String? = null
    var tagIconUrl: String? = null
    var tagIconType = 0
    var isSVIPTab = false
    var isUserLvTab = false
    var gifts: List<PP_GiftConfigData>? = null

    /** [isSVIPTab] in the call form the gift-wall checks use. */
    @JvmName("isSVIPTabValue")
    fun isSVIPTab(): Boolean = isSVIPTab
}
