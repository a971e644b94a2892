/*
 * Casts the argument to String? and discards it; non-strings throw.
 */
package app.viewmodel3

/** 忽略结果的字符串回调。 */
internal object NoOpStringConsumer : (Any?) -> Unit {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(d: Any?) {
            d as String?
        }
    }
