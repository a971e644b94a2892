package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import app.base.model.BaseViewModel
import app.base.model.RequestResult

/**
 * A person's info page: infoResult carries the person's details as loaded (ReportDialogCallback),
 * statusResult the answer of an action on them (DetailActionCallback publishes its failure).
 */
class PersonInfoViewModel : BaseViewModel() {
    val infoResult = MutableLiveData<RequestResult<Any?>>()
    val statusResult = MutableLiveData<RequestResult<Any?>>()
}
