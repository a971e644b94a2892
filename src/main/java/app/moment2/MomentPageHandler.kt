/*
 * Acts as the success callback for a page request: it keeps the page index and runs
 * momentFilterCoroutine on the entity in an IO coroutine within the view model's scope.
 */
package app.moment2

import androidx.lifecycle.viewModelScope
import com.cytalix.uselib.bianjava.MomentPageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MomentPageHandler(

    private val viewModel: MomentListVM,

    private val page: Int,

) : (MomentPageEntity?) -> Unit {

    override fun invoke(entity: MomentPageEntity?) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            momentFilterCoroutine(entity, viewModel, page)
        }
    }
}
