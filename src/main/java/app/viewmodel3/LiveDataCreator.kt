/*
 * Stateless factory that returns a new empty MutableLiveData on every call.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData

object LiveDataCreator : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData()
    }
}
