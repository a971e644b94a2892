package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.TopData

/** A record of a room game, as the server lists it. */
class Recored : TopData() {
    var gameId = 0

    /** The game's page, and its height as a share of the screen's width. */
    var gameAdress: String = ""
    var rate = 0f

    /** 1: the room's default game. */
    var defaultGame = 0
    var picture: String? = null
    /** Which game provider serves it (1..3: how the game page is told of a coin change); null when unsaid. */
    var supplier: Int? = null
}
