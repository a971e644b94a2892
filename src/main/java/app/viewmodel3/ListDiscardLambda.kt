/*
 * Singleton for wherever a list callback is required but no action is wanted.
 */
package app.viewmodel3

/** 忽略传入列表的空回调。 */
internal object ListDiscardLambda : (List<Any?>) -> Unit {
    override fun invoke(p1: List<Any?>) = Unit
}
