package com.cytalix.uselib.bianjava.video

import com.cytalix.uselib.bianjava.TopData

class WishGiftData : TopData() {
    /** The host's wish: a gift, how many of it are wished for (totalProgress) and received. */
    var giftId = 0
    var giftIconUrl: String? = null
    var giftPrice = 0
    var wishContent: String? = null
    var totalProgress = 0
    var currentProgress = 0

    /** Only SVIPs may send it. */
    var isSvipGift = false

    /** Where the wish shows over the video, in percent of its width and height. */
    var posX = 0
    var posY = 0

    /** false once the host has removed the wish. */
    var isShowGift = false
}
