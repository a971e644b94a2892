package app.live

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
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

    /** The room screen's names for these: the member card (anchor or user), the report result, the
     *  medal list to open (booleanLiveData) and the banners (lazyLiveData, as BannerInfoLambda
     *  posts them). */
    val anchorInfo: MutableLiveData<RequestResult<LiMeAudiencePersonData>> get() = audienceLiveData
    val userInfo: MutableLiveData<RequestResult<String>> get() = stringLiveData
    val resultData: MutableLiveData<PP_PersonData> get() = personLiveData
    val showMetalList: MutableLiveData<Boolean> get() = booleanLiveData
    val bannerInfo: androidx.lifecycle.LiveData<app.banner.BannerRefreshEntity?> by lazy {
        lazyLiveData.map { it as app.banner.BannerRefreshEntity? }
    }

    /**
     * 需要懒加载初始化的LiveData
     */
    val lazyLiveData by lazy { MutableLiveData<Any?>() }

    /** The user's event labels, fetched for the medal dialog of the live chat. */
    val different = MutableLiveData<List<com.cytalix.uselib.bianjava.EventLabel>>()
}
