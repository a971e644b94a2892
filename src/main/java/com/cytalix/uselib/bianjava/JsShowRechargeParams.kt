/*
 * Mutable recharge request fields, each nullable and null unless set.
 */
package com.cytalix.uselib.bianjava

data class JsShowRechargeParams(
    var from: String? = null,
    var name: String? = null,
    var gameId: String? = null
) : TopData()
