/*
 * Publishes a received list into the owner's personList as a success, treating its items as
 * PP_PersonData.
 */
package app.viewmodel3

import app.base.model.success
import com.cytalix.uselib.bianjava.PP_PersonData

class ListUpdateLambda(
    private val owner: PersonListViewModel
) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {

        owner.personList.setValue(success(list as List<PP_PersonData>))

    }

}
