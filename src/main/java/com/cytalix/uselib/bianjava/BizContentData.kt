package com.cytalix.uselib.bianjava

data class BizContentData(
    val ProductId: String,
    val DeviceNo: String,
    val AccountId: String,
    val ChannelId: String = "149"


) : TopData() {
    /** The recharge screen's form: the product, the device channel (DeviceNo) and the account. */
    constructor(productId: String, channel: String, accountId: String) : this(productId, channel, accountId, "149")
}
