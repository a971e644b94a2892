package friends

import app.base.model.failure
import app.loading.ErrorInfo2
import app.viewmodel3.PersonListViewModel

/** A follower-list page that failed to load is posted to personList with the error's code and message. */
class FollowerListError(private val viewModel: PersonListViewModel, private val kind: Int) : (ErrorInfo2) -> Unit {
    override fun invoke(error: ErrorInfo2) {
        viewModel.personList.setValue(failure(error.errorCode, error.errorMsg))
    }
}
