package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.TopData

class MultiPlayerChatRoomGoal : TopData()
