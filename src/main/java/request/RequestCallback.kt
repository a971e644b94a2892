package request

import app.base.model.success
import app.viewmodel3.PersonDetailViewModel
import com.cytalix.uselib.bianjava.PP_PersonData

/**
 * Success callback of a profile request. Kind 1: the user's profile (UserDetailsFragment) goes into
 * personDetailLiveData, as PersonDetailViewModel.loadUserInfo hands it on.
 */
class RequestCallback(private val model: PersonDetailViewModel, private val kind: Int) : (PP_PersonData) -> Unit {
    override fun invoke(data: PP_PersonData) {
        when (kind) {
            1 -> model.personDetailLiveData.setValue(success(data))
        }
    }
}
