package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.conversation.RoomConversation
import app.base.model.RequestResult
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.FullScreenGamePrivateEntrance
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.launch

/**
 * 类名：EntranceViewModel
 * 描述：Game room private chat entrance ViewModel.
 */
class EntranceViewModel : BaseViewModel() {

    /** 全屏游戏私聊入口 */
    val entranceLiveData = MutableLiveData<FullScreenGamePrivateEntrance>()

    /**
     * Conversations are wrapped in a request result, so observers can tell failure apart from an
     * empty list.
     */
    val conversationsLiveData = MutableLiveData<RequestResult<List<RoomConversation>>>()

    /**
     * Loads the game room private chat entrance into entranceLiveData; a failure posts null.
     */
    @Suppress("UNUSED_PARAMETER")
    fun fetchGamePrivateEntrance(from: Int) {
        launchRequest(
            block = { PP_NetManager.getApi().getFullScreenGamePrivateEntrance() },
            success = { entrance -> entranceLiveData.setValue(entrance) },
            error = { entranceLiveData.postValue(null) },
            showErrorToast = false
        )
    }

    /**
     * Deletes the conversations here and on the server; the list is posted to
     * conversationsLiveData afterwards.
     */
    fun deleteConversations(items: List<RoomConversation>) {
        viewModelScope.launch {
            DeleteConversationsJob(this@EntranceViewModel, items).run()
        }
    }

    /** The selected conversations' delete (ListActionClickListener): the same as deleteConversations. */
    fun deleteSelectConversation(items: List<RoomConversation>) = deleteConversations(items)
}
