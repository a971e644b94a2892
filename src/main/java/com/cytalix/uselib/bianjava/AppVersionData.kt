package com.cytalix.uselib.bianjava

/** The newest app version and its release notes, one line per entry. */
class AppVersionData : TopData() {
    var appVerStr: String? = null
    var appDesc: List<String> = ArrayList()
    var appAddr: String? = null
}
