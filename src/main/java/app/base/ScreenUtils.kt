package app.base

/** The screen's size as the room screens read it (common.AccountManager's recorded size, else the display's). */
object ScreenUtils {
    fun screenHeight(): Int = common.AccountManager.screenHeight()

    fun screenWidth(): Int = common.AccountManager.screenWidth()
}
