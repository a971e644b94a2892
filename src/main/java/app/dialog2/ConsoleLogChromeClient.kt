/*
 * WebChromeClient that writes each page console message to the app logger, then returns the
 * default handling's result.
 */
package app.dialog2

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import logging.Logger

class ConsoleLogChromeClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        Logger.log("onConsoleMessage ：${consoleMessage?.message()}")
        return super.onConsoleMessage(consoleMessage)
    }
}
