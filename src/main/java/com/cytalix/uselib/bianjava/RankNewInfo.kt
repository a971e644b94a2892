package com.cytalix.uselib.bianjava

/** A ranking as the server answers it: its rows. */
class RankNewInfo : TopData() {
    var rankInfo: ArrayList<RankInfo>? = null
}
