package com.cytalix.uselib.bianjava

class PP_PersonData : TopData() {

    /**
     * 用户id
     */
    var accountId = 0
}
