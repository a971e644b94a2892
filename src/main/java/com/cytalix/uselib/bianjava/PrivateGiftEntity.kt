/*
 * Pairs a gift id with a diamond amount; both are 0 until set.
 */
package com.cytalix.uselib.bianjava

class PrivateGiftEntity : TopData() {
    var diamond = 0
    var giftId = 0
}
