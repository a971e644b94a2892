package friends

import app.base.model.success
import app.viewmodel3.PersonListViewModel
import com.cytalix.uselib.bianjava.PP_PersonData

/** A loaded page of the following list is posted to personList. */
class FollowingListSuccess(private val viewModel: PersonListViewModel, private val kind: Int) : (List<PP_PersonData>) -> Unit {
    override fun invoke(list: List<PP_PersonData>) {
        viewModel.personList.setValue(success(list))
    }
}
