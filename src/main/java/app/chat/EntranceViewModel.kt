package app.chat

import androidx.lifecycle.MutableLiveData
import app.conversation.RoomConversation
import app.base.model.RequestResult
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.FullScreenGamePrivateEntrance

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
}
