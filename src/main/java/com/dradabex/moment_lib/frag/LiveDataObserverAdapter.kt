/*
 * Wraps a one-argument function as a LiveData Observer and passes each new value to it; equality
 * and hash follow the wrapped function, so two adapters around the same function count as the same
 * observer.
 */
package com.dradabex.moment_lib.frag

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(val `function`: Function1<Any?, Unit>) :  Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    public override fun equals(other: Any?): Boolean {
        val result: Boolean
        // Any object that is both an Observer and a FunctionAdapter can match, not only this
        // class.
        if (other is Observer<*> && other is FunctionAdapter) {
            result = this.function == other.functionDelegate
        } else {
            result = false
        }

        return result
    }

    public override fun hashCode(): Int {
        return this.function.hashCode()
    }
}
