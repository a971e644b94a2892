package com.cytalix.uselib.bianjava

import com.google.gson.annotations.SerializedName

class GiftWallEntity : TopData() {
    var giftName: String? = null
    var giftIcon: String? = null
    var giftPrice = 0
    var isLitUp = false
    var lightCount = 0
    var isRealEnable = false

    /** Seconds from 2017-01-01. */
    var firstLightDateTime = 0
    var canLightInChat = false
    var giftIdInChat = 0
    var canLightInMb = false
    var giftIdInMb = 0

    /** The gift can be lit up in chats / multi-beam rooms at all (the server's isEnableInChat / isEnableInMb). */
    @SerializedName("isEnableInChat")
    var enableInChat = false

    @SerializedName("isEnableInMb")
    var enableInMb = false

    fun isEnableInChat(): Boolean = enableInChat

    fun isEnableInMb(): Boolean = enableInMb

    /** The same three for the host's single live room. */
    @SerializedName("isEnableInLive")
    var isEnableInLive = false
    var canLightInLive = false
    var giftIdInLive = 0
    /** The lit-up count as the gift wall shows it ("12,345"), or "Not lit up". */
    fun getLightCountFormat(context: android.content.Context): String =
        if (isLitUp) String.format(java.util.Locale.US, "%,d", lightCount)
        else context.getString(com.cytalix.uilib.R.string.not_lit_up)
}
