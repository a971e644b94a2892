package app.chat

import androidx.lifecycle.z_2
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
    val entranceLiveData = z_2<FullScreenGamePrivateEntrance>()

    /**
     * Conversations are wrapped in a request result, so observers can tell failure apart from an
     * empty list.
     */
    val conversationsLiveData = z_2<RequestResult<List<RoomConversation>>>()
}
