package com.cytalix.uilib.frag

/** The detail page's say-hi gift, sent directly: SayHiResultAction (stores the sent key, opens the chat). */
typealias SayHiGiftCallback = SayHiResultAction

/** The say-hi gift sent after a recharge brought enough coins: SayHiSuccessAction. */
typealias RechargeSayHiCallback = SayHiSuccessAction
