package com.cytalix.uselib.bianjava

/** An entry effect pushed for a room: the PAG file and the entering user's details. */
class SpecialEffectsEntity : TopData() {
    var roomId: Int? = null
    var effectUrl: String? = null
    var avater: String? = null
    var userName: String? = null
    var userLevel = 0
}
