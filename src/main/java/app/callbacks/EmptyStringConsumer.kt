/*
 * A string callback that ignores its argument, for callers that need a no-op.
 */
package app.callbacks

object EmptyStringConsumer : (String) -> Unit {
    override fun invoke(content: String) {}
}
