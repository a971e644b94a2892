package com.cytalix.uselib.bianjava

class PP_AddDiamondMsg : TopData() {
    /** The product bought and its price in US dollars. */
    var productId: String = ""
    var priceUSD = 0f
    /** The coin balance after the purchase. */
    var leftDiamond = 0
    /** A standard product can be bought again; others are marked bought. */
    var isStanProduct = false
    /** Whether the product was the SVIP subscription. */
    var isSVip = false
}
