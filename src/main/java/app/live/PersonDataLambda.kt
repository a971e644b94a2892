/*
 * Two-way callback: branch 0 posts a bare failure to an AudienceViewModel's stringLiveData, and
 * other branches post person detail data as success to a PersonDetailViewModel.
 */
package app.live

import app.base.model.RequestResult
import com.cytalix.uselib.bianjava.PP_PersonData
import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import app.base.model.failure
import app.base.model.success
import app.viewmodel3.PersonDetailViewModel

class PersonDataLambda(
    val owner: BaseViewModel,
    val branch: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any = when (branch) {
        0 -> {
            // The cast only checks that the argument is an ErrorInfo2; none of its fields are
            // read, so the error code does not reach the failure.
            p1 as ErrorInfo2
            (owner as AudienceViewModel).stringLiveData.setValue(owner.failure())
            Unit
        }

        else -> {
            // Null person data is still posted as a success.
            val personData = p1 as PP_PersonData?
            (owner as PersonDetailViewModel).personDetailLiveData.setValue(
                success(personData) as RequestResult<PP_PersonData>
            )
            Unit
        }
    }
}
