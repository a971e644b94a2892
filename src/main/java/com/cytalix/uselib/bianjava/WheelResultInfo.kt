/*
 * An immutable pair of a turntable result text and its coin count.
 */
package com.cytalix.uselib.bianjava

data class WheelResultInfo(val turnTableResult: String?, val turnTableCoins: Int) : TopData()
