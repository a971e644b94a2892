package com.cytalix.uselib.bianjava

/** The app version answer: appVersion holds an AppVersionData as JSON text. */
class AppVersionRsp : TopData() {
    var appVersion: String? = null
}
