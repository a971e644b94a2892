package com.cytalix.uselib.bianjava

/** A saved quick-bar gift as kept in SPUtils: its id and when it was added. */
data class DlQuickSaveEntity(val giftId: Int, val time: Long) : TopData()
