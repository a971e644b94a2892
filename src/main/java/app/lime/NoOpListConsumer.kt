/*
 * Callback that accepts any list and does nothing with it.
 */
package app.lime

object NoOpListConsumer : (List<*>) -> Unit {
    override fun invoke(p1: List<*>) { }
}
