package com.cytalix.uselib.bianjava

class GiftWallEntity : TopData() {
    var giftName: String? = null
    var giftIcon: String? = null
    var giftPrice = 0
}
