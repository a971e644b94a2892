package app.request

import app.viewmodel3.StatusViewModel

/**
 * Success callback of a view-model request. Kind 1: the profile save of the edit page succeeded,
 * so flagLive gets true (FlagObserver then updates the session and closes the page).
 */
class RequestCallback(private val model: StatusViewModel, private val kind: Int) : (String?) -> Unit {
    override fun invoke(data: String?) {
        when (kind) {
            1 -> model.flagLive.value = true
        }
    }
}
