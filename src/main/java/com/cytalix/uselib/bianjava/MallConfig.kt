package com.cytalix.uselib.bianjava

class MallConfig : TopData() {
    var open = false
}
