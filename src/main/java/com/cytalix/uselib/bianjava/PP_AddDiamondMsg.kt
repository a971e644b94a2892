package com.cytalix.uselib.bianjava

/**
 * The server's word that a purchase was verified (push type 80, or the Google payment check): the
 * diamonds left after it, the product, its price in USD, whether it is a standard (rebuyable)
 * product, and whether it was the SVIP subscription.
 */
class PP_AddDiamondMsg : TopData() {
    var leftDiamond = 0
    var productId: String = ""
    var priceUSD = 0f
    var isStanProduct = false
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
