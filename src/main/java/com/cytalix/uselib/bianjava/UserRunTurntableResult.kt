/*
 * Holds a wheel result and the diamonds left. The setter is exported to Java under the name
 * setWheelResultValue.
 */
package com.cytalix.uselib.bianjava

class UserRunTurntableResult : TopData() {
    var wheelResult: String? = null
    var leftDiamond = 0

    @JvmName("setWheelResultValue")
    fun setWheelResult(result: String?) {
        wheelResult = result
    }
}
