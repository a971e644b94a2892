package logger

import logging.Logger

/** Logs this text. */
fun String.log() = Logger.log(this)

/** Logs message under this text as the tag, at debug level. */
fun String.logD(message: String) = Logger.d(this, message)
