package com.cytalix.uselib.bianjava

class MallConfig : TopData() {
    var open = false

    /** The mall page's address; the bag and the store open it. */
    var address: String? = null
}
