package com.cytalix.uselib.bianjava

import com.cytalix.uselib.bianjava.multi.Recored

/** A game win danmu; recored is the room's game record with the same gameId. */
class GameWinDanMu : TopData() {
    var gameId = 0
    var recored: Recored? = null

    /** The coins the winner took. */
    var winnerCoins = 0
}
