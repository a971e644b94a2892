/*
 * Holds leftDiamond and freeMsgCountOrChatCount, both Ints that default to 0.
 */
package com.cytalix.uselib.bianjava

class PP_ChatConsumeRsp : TopData() {
    var leftDiamond = 0
    var freeMsgCountOrChatCount = 0
}
