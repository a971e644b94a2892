/*
 * Pairs a session string with a PP_PersonData user; both are nullable.
 */
package com.cytalix.uselib.bianjava

class PP_LoginRspData : TopData() {
    var session: String? = null
    var user: PP_PersonData? = null
}
