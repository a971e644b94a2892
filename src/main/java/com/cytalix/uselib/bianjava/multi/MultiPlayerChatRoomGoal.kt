package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.TopData

class MultiPlayerChatRoomGoal : TopData() {
    /** The room the goal is set in, what it is, the income it asks for and the income so far. */
    var roomId = 0
    var goalDesc: String = ""
    var goalIncome = 0
    var currentIncome = 0
}
