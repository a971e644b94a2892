package com.cytalix.uselib.bianjava

/** One danmu line: type 1 carries a DanmuGift, type 2 a GameWinDanMu. */
class DanMuEntity : TopData() {
    var danMuType = 0
    var danmuGift: DanmuGift? = null
    var gameWinDanMu: GameWinDanMu? = null
}
