package viewmodels

import app.base.model.success
import app.viewmodel3.HmdListViewModel

/** The person was taken off the blacklist: the row's position is posted to hmdResult. */
class RemoveHmdCallback(
    private val accountId: Int,
    private val viewModel: HmdListViewModel,
    private val position: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        viewModel.hmdResult.setValue(success(position))
    }
}
