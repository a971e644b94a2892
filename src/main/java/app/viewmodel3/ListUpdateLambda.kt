package app.viewmodel3

import app.base.model.success

class ListUpdateLambda(
    private val owner: PersonListViewModel
) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {

        // Posts each received list to personList as a success result.
        owner.personList.j(success(list))

    }

}
