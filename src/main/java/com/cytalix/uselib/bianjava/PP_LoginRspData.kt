package com.cytalix.uselib.bianjava

class PP_LoginRspData : TopData() {
    var user: PP_PersonData? = null
}
