/*
 * A (String) -> Unit callback that ignores its text, for callers that need a non-null no-op.
 */
package app.callbacks

object EmptyStringAction : (String) -> Unit {
    override fun invoke(text: String) {}

}
