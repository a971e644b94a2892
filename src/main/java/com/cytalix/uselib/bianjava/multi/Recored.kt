package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.TopData

/** A record of a room game, as the server lists it. */
class Recored : TopData() {
    var gameId = 0
    var picture: String? = null
}
