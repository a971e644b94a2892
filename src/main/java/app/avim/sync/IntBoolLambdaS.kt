package app.avim.sync

/**
 * 类型: (Int, Boolean) -> Unit
 */

object IntBoolLambdaS : (Int, Boolean) -> Unit {
    /**
     * No-op (Int, Boolean) callback that ignores both arguments.
     */
    override fun invoke(p1: Int, p2: Boolean) {}
}
