package pay

/** What the purchase under way is: its product type ("svip", "coin" ...) and pay channel ("Google" ...), reported on success. */
object PayInfo {
    var productType: String? = null
    var payChannel: String? = null
}
