package app.viewmodel3

import com.cytalix.uselib.bianjava.EventLabel
import kotlinx.coroutines.CoroutineScope

/** The background block that publishes a host's event labels, sorted (anchorEventLabelJob). */
class AnchorEventLabelJob(
    private val list: List<EventLabel>?,
    private val viewModel: PersonDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        anchorEventLabelJob(list, viewModel)
    }
}
