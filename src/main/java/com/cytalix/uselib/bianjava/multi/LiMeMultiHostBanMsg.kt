package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.TopData

/** Push that an account was banned from (or let back into) a multi room. */
class LiMeMultiHostBanMsg : TopData() {
    var roomId = 0
    var accountId = 0
}
