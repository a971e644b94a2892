package com.cytalix.uselib.bianjava

class TurnTableBean : TopData() {
    var turnTableTitle: String? = null
    var turnTableIsOpen = 2
    var turnTableInfoList: List<String>? = null
    var selectedIndex = 0
    var repeat_times = 0
    var repeat_free_times = 0
}
