package com.cytalix.uselib.bianjava

/** A toast asked for by a web page through the JS bridge. */
class WebToastEntity : TopData() {
    var content: String? = null
}
