/*
 * Click listener that picks its action by kind. Kind 0 treats target as a SearchFragment, launches
 * DeleteAllSearchRecordCoroutine in its view model's scope and then clears the records in the view
 * model. Any other kind treats target as a SelectAgeDialog and dismisses it.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.viewModelScope
import com.cytalix.uilib.dialog.SelectAgeDialog
import com.cytalix.uilib.frag.SearchFragment
import ih.CoroutineLauncher
import app.viewmodel3.DeleteAllSearchRecordCoroutine
import app.viewmodel3.SearchViewModel

class ActionClickListener4(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as SearchFragment
                val viewModel = fragment.viewModel as SearchViewModel
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    ih.v0_2.b,
                    null,
                    DeleteAllSearchRecordCoroutine(2, null),
                    2,
                )
                viewModel.clearRecords()
            }

            else -> {
                val dialog = target as SelectAgeDialog
                dialog.dismiss()
            }
        }
    }
}
