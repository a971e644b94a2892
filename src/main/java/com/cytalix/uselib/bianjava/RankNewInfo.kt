package com.cytalix.uselib.bianjava

/** A ranking as the server answers it: its rows. */
/** A ranking as loaded: its entries in rank order. */
class RankNewInfo : TopData() {
    var rankInfo: ArrayList<RankInfo>? = null
}
