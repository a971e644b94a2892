package com.cytalix.uselib.bianjava

class PP_AddDiamondMsg : TopData() {
    /** The product bought and its price in US dollars. */
    var productId: String? = null
    var priceUSD = 0.0
}
