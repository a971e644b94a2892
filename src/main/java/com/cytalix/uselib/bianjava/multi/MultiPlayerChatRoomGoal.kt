package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.TopData

class MultiPlayerChatRoomGoal : TopData() {
    var roomId = 0
    /** What the room aims for, the income it needs and the income so far. */
    var goalDesc: String = ""
    var goalIncome = 0
    var currentIncome = 0
}
