package com.cytalix.uselib.bianjava

class PP_VideoShowData : TopData() {
    var avartar: String? = null
}
