package app.live

import androidx.lifecycle.MutableLiveData
import app.base.model.RequestResult
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.video.LiMeAudiencePersonData

/**
 * 观众端ViewModel
 */
class AudienceViewModel : BaseViewModel() {
    /**
     * 观众端信息
     */
    val audienceLiveData = MutableLiveData<RequestResult<LiMeAudiencePersonData>>()

    /**
     * 字符串回调
     */
    val stringLiveData = MutableLiveData<RequestResult<String>>()

    /**
     * 用户信息
     */
    val personLiveData = MutableLiveData<PP_PersonData>()

    /**
     * boolean回调
     */
    val booleanLiveData = MutableLiveData<Boolean>()

    /**
     * 需要懒加载初始化的LiveData
     */
    val lazyLiveData by lazy { MutableLiveData<Any?>() }

    /** The user's event labels, fetched for the medal dialog of the live chat. */
    val different = MutableLiveData<List<com.cytalix.uselib.bianjava.EventLabel>>()
}
