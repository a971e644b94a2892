/*
 * One call record: the other account's profile, plus the call's time, result, duration and type.
 */
package com.cytalix.uselib.bianjava

class PP_CallRecord : TopData() {
    var objAccountId = 0
    var objName: String? = null
    var objAge = 0
    var objAvatarUrl: String? = null
    var objLineStatus = 0
    var callTime = 0L
    var callResult = 0
    var callDuration = 0
    var callType = 0
    /**
     * The same nested type as PP_PersonData's multipleLive; null when unset.
     */
    var multipleLive: PP_PersonData.MultipleLive? = null
}
