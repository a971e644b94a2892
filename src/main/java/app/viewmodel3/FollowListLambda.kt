/*
 * Receives a follow list and publishes it to the room view model's personList as a success. For
 * kind 0 it also starts an IO coroutine that collects the ids of online followed users, hands them
 * with the stored history to UserListChangedCoroutine, and then replaces history with them.
 */
package app.viewmodel3

import androidx.lifecycle.viewModelScope
import app.base.model.BaseViewModel
import app.base.model.RequestResult
import com.cytalix.uselib.bianjava.PP_PersonData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Publishes the follow user list. When [kind] is 0 it also refreshes the cached account ids
 * of followed users that are currently online.
 */
class FollowListLambda(
    private val viewModel: RoomJoinViewModel,
    private val kind: Int,
) : (List<PP_PersonData>?) -> Unit {
    override fun invoke(list: List<PP_PersonData>?) {
        @Suppress("UNCHECKED_CAST")
        viewModel.personList.value = BaseViewModel.success(list) as RequestResult<List<PP_PersonData>>
        // Any other kind only publishes the list.
        if (kind == 0) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // A null list gives no ids, so history ends up empty.
                val onlineIds = if (list != null) {
                    // For example, three people with two online give two account ids.
                    list.filter { it.isFollowingOnlineState() }.map { it.accountId }
                } else {
                    emptyList()
                }
                val history = viewModel.history
                // The call finishes before history is cleared, so it still sees the earlier ids.
                withContext(Dispatchers.IO) {
                    UserListChangedCoroutine(onlineIds, history)
                }
                viewModel.history.clear()
                viewModel.history.addAll(onlineIds)
            }
        }
    }
}
