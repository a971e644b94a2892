package app.log

import logging.Logger

/**
 * Short log calls under the app's log tag (logging.Logger's).
 */
object LogUtil {
    @JvmStatic
    fun log(message: String) = Logger.log(message)

    @JvmStatic
    fun d(message: String) = Logger.d(message)

    @JvmStatic
    fun v(message: String) = Logger.verbose("Qifei", message)
}
