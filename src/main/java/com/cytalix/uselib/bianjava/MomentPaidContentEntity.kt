/*
 * A moment's paid part: the gift and price that unlock it, a cover, free and paid item lists, and
 * picture and video counts.
 */
package com.cytalix.uselib.bianjava

class MomentPaidContentEntity : TopData() {
    var giftId = 0
    var giftIcon: String? = null
    var giftPrice = 0
    var isUnlocked = false
    var description: String? = null
    /**
     * A single item here, while the free and paid items are lists.
     */
    var cover: MomentPaidItem? = null
    var freeItem: List<MomentPaidItem>? = null
    var paidItem: List<MomentPaidItem>? = null
    var freeItemCount = 0
    var pictureCount = 0
    var videoCount = 0
    var hasPaidPicture = false
    var hasPaidVideo = false
    var onlyOneVideoItem = false
    var videoDurationFormat: String? = null
}
