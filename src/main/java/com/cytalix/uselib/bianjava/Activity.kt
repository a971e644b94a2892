package com.cytalix.uselib.bianjava

/** A room activity banner: its name and the web page it opens. */
class Activity : TopData() {
    var name: String? = null
    var addressUrl: String? = null
}
