/*
 * Ignores the response and sets the captured flag, wrapped as success, on enabledLiveData.
 */
package app.viewmodel3

import app.base.model.BaseViewModel

class BooleanUpdateLambda(
        private val viewModel: AccountViewModel,
        private val value: Boolean
) : (String?) -> Unit {
    override fun invoke(response: String?) {
        viewModel.enabledLiveData.value = app.base.model.success(value)
    }
}
