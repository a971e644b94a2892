package app.moment2

import androidx.lifecycle.MutableLiveData
import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.MomentPageEntity
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.net.PP_NetManager
import app.base.model.RequestResult

/**
 * reportedMomentIds is cleared when page 0 loads and grows with each filtered page, so a moment
 * appears once per refresh.
 */
class MomentListVM : MomentVM() {

    /** 动态页数据 */
    val momentPageResult = MutableLiveData<RequestResult<MomentPageEntity>>()

    // 存储已出现过的动态ID集合，避免重复显示
    val reportedMomentIds = LinkedHashSet<Int>()

// ******************************************************************************************

    val momentListResult = MutableLiveData<RequestResult<List<MomentEntity>>>()

// ******************************************************************************************


    /** 关注人列表 */
    val personListResult = MutableLiveData<RequestResult<List<PP_PersonData>>>()

    /**
     * Success carries the followed list; failure keeps only the error code.
     */
    fun loadFollowList() {
        launchRequest({
            PP_NetManager.getApi().getFollowedAnchor()
        }, {
            personListResult.value = app.base.model.success(it)
        }, {
            personListResult.value =
                failure(it.errorCode)
        }, showLoading = true)
    }

// ******************************************************************************************


    /** Requests a page of the tab's moments (type 0 following, 1 popular, 2 new, 3 private) from index. */
    fun loadMomentPage(type: Int, index: Int) {
        launchRequest({ momentListV2Coroutine(type, index, this@MomentListVM) }, MomentPageHandler(this, index))
    }

    /** Tells the server these moments were seen. */
    fun markMomentsRead(momentIds: List<Int>) {
        launchRequest({ setMomentReadBatch(ArrayList(momentIds)) }, {}, showErrorToast = false)
    }

    /** Marks the followed accounts' moments read; the moments screen then drops the tab's dot. */
    fun setFollowingRead() {
        launchRequest({ setFollowingReadCoroutine() }, FollowingReadStringHandler, FollowingReadResponseHandler, showErrorToast = false)
    }
}
