package com.cytalix.uselib.bianjava

data class BizContentData(
    val ProductId: String,
    val DeviceNo: String,
    val AccountId: String,
    val ChannelId: String = "149"


) : TopData() {

}
