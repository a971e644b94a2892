/*
 * Base for two-argument lambdas with restricted suspension; arity is fixed at 2, and arity and
 * toString are final so subclasses cannot change them.
 */
package app.coroutines

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection
import coroutine.Continuation

/**
 * Low-level class for binary lambdas.
 */
public abstract class BinaryLambda(
    completion: Continuation<Any?>?
) : RestrictedContinuation(completion),
    FunctionBase<Any?> {
    override final val arity: Int
        get() = 2

    final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
