package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.TopData

/** A text message of a multi room; content is the JSON of a LiMeMultiTextData. */
class LiMeMultiTextMsg : TopData() {
    var roomId = 0
    var content: String? = null
}
