/*
 * A callback that discards its string argument, for call sites that require one.
 */
package app.lime

/**
 * 忽略收到的字串.
 */
object NoOpStringLambda : Function1<String, Unit> {
    override fun invoke(arg: String) {}
}
