/*
 * Success callback that ignores the returned list, for requests whose result is unused.
 */
package app.lime

object EmptyListHandler : Function1<List<*>, Unit> {
    override fun invoke(unused: List<*>) {
        // No-op
    }
}
