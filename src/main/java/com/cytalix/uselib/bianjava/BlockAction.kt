/*
 * Mutable record of an account id, an isBlock flag and a from string.
 */
package com.cytalix.uselib.bianjava

data class BlockAction(
    var accountId: Int = 0,
    var isBlock: Boolean,
    var from: String = ""
)
