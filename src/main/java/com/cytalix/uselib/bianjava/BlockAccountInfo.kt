package com.cytalix.uselib.bianjava

/** Why and until when an account is blocked; rechargeAmount above 0 allows an appeal. */
class BlockAccountInfo : TopData() {
    var reason: String? = null
    var unblockTime: String? = null
    var rechargeAmount = 0
    /** Address of the page with the rules the block was made under. */
    var banRule: String? = null
}
