package com.cytalix.uselib.bianjava

class TurnTableBean : TopData() {
    var turnTableTitle: String? = null
    var turnTableIsOpen = 2
    var turnTableInfoList: List<String>? = null
    var selectedIndex = 0
    var repeat_times = 0
    var repeat_free_times = 0

    /** A spin's outcome as the chat shows it: the prize and its coins. */
    var turnTableResult: String? = null
    var turnTableCoins = 0
}
