package com.cytalix.uselib.bianjava

class AnchorTag : TopData() {
    /** A tag on a host's card: its id and text. */
    var tagId = 0
    var tagName: String? = null
}
