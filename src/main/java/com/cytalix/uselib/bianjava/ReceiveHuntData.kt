/*
 * Holds the room id, the anchor's name, avatar, age, gender, price and country with its flag, the
 * user's country, and an isUserHunting flag. Numbers default to 0 and strings to null.
 */
package com.cytalix.uselib.bianjava

/** Push of an incoming hunt from an anchor. */
class ReceiveHuntData : TopData() {
    var roomId = 0
    var anchorId = 0
    var anchorName: String? = null
    var anchorAvatar: String? = null
    var anchorAge = 0
    var anchorGender: String? = null
    var anchorPrice = 0
    var anchorCountryCode: String? = null
    var anchorCountryFlagUrl: String? = null
    var anchorCountryName: String? = null
    var userCountryCode: String? = null
    var userCountryName: String? = null
    var isUserHunting = false
    var anchorCorver: String? = null
}
