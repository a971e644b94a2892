package request

/** Joins two parts of a message text (a null part reads "null", as string templates do). */
object LogFactory {
    fun concat(prefix: String?, value: Any?): String = "$prefix$value"
}
