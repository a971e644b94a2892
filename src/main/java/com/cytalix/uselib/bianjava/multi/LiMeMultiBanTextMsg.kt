package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.TopData

/** Push that an account may no longer send text in a multi room. */
class LiMeMultiBanTextMsg : TopData() {
    var roomId = 0
    var accountId = 0
}
