package com.cytalix.uselib.bianjava

class PP_PPConfigData : TopData() {

    /**
     * 商品类型，9 为会员商品
     */
    var productType = 0
    var productId = ""
    var priceUSD = 0f
    var oriPriceUSD = 0f
    var baseCount = 0
    var extraCount = 0
    var isBought = false

    /** isBought under the name the purchase handler sets. */
    var bought: Boolean
        get() = isBought
        @JvmName("setBoughtValue")
        set(value) {
            isBought = value
        }
}
