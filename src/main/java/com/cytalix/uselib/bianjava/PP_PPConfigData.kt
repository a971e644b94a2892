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

    /**
     * Level of the coins picture (a level-list drawable): the bigger the package, the bigger the
     * pile, one step for each of the usual price points (0.99 .. 99.99 USD) the price reaches.
     */
    val coinsIconLevel: Int
        get() = listOf(0.99f, 4.99f, 9.99f, 19.99f, 49.99f, 99.99f).count { priceUSD >= it }

    @JvmName("getCoinsIconLevelValue")
    fun getCoinsIconLevel(): Int = coinsIconLevel
}
