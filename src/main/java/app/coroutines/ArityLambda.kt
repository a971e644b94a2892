/*
 * Base for suspend lambdas of any fixed arity, built on ContinuationImpl and reporting that arity
 * through FunctionBase.
 */
package app.coroutines

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection
import coroutine.Continuation

/**
 * Low-level class for lambdas with a given arity.
 */
public abstract class ArityLambda(
    override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion),
    FunctionBase<Any?> {
    constructor(arity: Int) : this(arity, null)

    /**
     * Without a completion, prints as a lambda rather than as a continuation.
     */
    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
