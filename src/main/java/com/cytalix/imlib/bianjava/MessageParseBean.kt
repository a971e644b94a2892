/*
 * Holds one message as a flat record: its type and attributes, text, sender identity, timing and
 * signature, media size and file locations, link-card, gift and live-room details, plus three
 * optional nested payloads for paid, unlocked-paid and video messages.
 */
package com.cytalix.imlib.bianjava

import com.cytalix.uselib.bianjava.NormalVideoMessageEntity
import com.cytalix.uselib.bianjava.PaidMessageEntity
import com.cytalix.uselib.bianjava.video.UnlockPaidMessageEntity

/**
 * Only type, jsonText, turnType and turnButtonTxt have defaults, so every other argument must be
 * passed, even when it is null. Because this is a data class, equals, hashCode and copy use all
 * fields, and copy shares the same attrs map and nested entities rather than duplicating them.
 */
data class MessageParseBean(
        var msgType: Int,
        var attrs: Map<String, Any>?,
        var content: String,
        var pushContent: String,
        var duration: Int,
        var awayDisId: String,
        var awayAccountId: Int,
        var awayNickname: String,
        var awayAvatar: String,
        var timeStamp: String,
        var signture: String,
        var messageId: String?,
        var conversationId: String?,
        var from: String?,
        var imgWidth: Int,
        var imgHeight: Int,
        var fileUrl: String?,
        var fileLocalPath: String?,
        var type: Int? = 0,
        var jsonText: String? = "",
        var turnType: Int = 0,
        var turnButtonTxt: String? = "",
        var title: String?,
        var link: String?,
        var imageUrl: String?,
        var isActivity: Int,
        var giftId: Int?,
        var giftUrl: String?,
        var svgaUrl: String?,
        var count: Int?,
        var giftName: String?,
        var giftPrice: Int?,
        var roomType: Int,
        var cover: String,
        var hostAvatar: String,
        var hostId: Int,
        var anchorAvatars: String?,
        var roomTitle: String,
        var roomId: Int,
        var paidMessage: PaidMessageEntity?,
        var unlockPaidMessage: UnlockPaidMessageEntity?,
        var normalVideoMessageEntity: NormalVideoMessageEntity?
)
