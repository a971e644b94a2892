package com.cytalix.uselib.bianjava

/** One danmu line: type 1 carries a DanmuGift, type 2 a GameWinDanMu. */
class DanMuEntity : TopData() {
    var danMuType = 0
    var danmuGift: DanmuGift? = null
    var gameWinDanMu: GameWinDanMu? = null

    /** The setters in the call form the room screen uses. */
    @JvmName("setDanmuGiftValue")
    fun setDanmuGift(gift: DanmuGift?) {
        danmuGift = gift
    }

    @JvmName("setGameWinDanMuValue")
    fun setGameWinDanMu(gameWin: GameWinDanMu?) {
        gameWinDanMu = gameWin
    }
}
