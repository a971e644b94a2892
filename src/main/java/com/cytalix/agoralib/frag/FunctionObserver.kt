/*
 * Adapts a plain function to a LiveData Observer.
 */
package com.cytalix.agoralib.frag

import androidx.lifecycle.Observer

class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equality follows the wrapped function, so wrappers around one function instance count as the
     * same observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FunctionObserver<*>) {
            return function == other.function
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
