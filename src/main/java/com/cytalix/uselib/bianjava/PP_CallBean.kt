package com.cytalix.uselib.bianjava

/**
 * One call or hunt, passed to the call pages in their Bundle under "CallBean". from is
 * "match_hunting" for a user-started match and "hunting" for other hunts.
 */
class PP_CallBean : TopData() {
    var anchorId = 0
    var roomId = 0
    var anchorName: String? = null
    var from: String? = null
    var avatar: String? = null
    var age = 0
    var anchorGender: String? = null
    var anchorPrice = 0
    var anchorCountryCode: String? = null
    var anchorCountryFlagUrl: String? = null
    var anchorCountryName: String? = null
    var userCountryCode: String? = null
    var userCountryName: String? = null
    var isUserHunting = false
    var anchorCorver: String? = null
    var anchor: PP_PersonData? = null
    var showList: List<PP_VideoShowData>? = null
}
