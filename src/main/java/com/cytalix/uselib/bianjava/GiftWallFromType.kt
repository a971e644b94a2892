package com.cytalix.uselib.bianjava

/** Where the gift wall was opened from; value travels in Bundles. */
enum class GiftWallFromType(val value: Int) {
    Message(0),
    Live(1),
    MuliBeam(2)
}
