package app.viewmodel3

import kotlinx.coroutines.flow.MutableStateFlow

/** Sets the flow's value, in the setter form the follow-list code calls. */
internal fun <T> MutableStateFlow<T>.setValue(value: T) {
    this.value = value
}
