package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.actions.UserSession
import app.avim.sync.AVIMManager
import app.base.model.BaseViewModel
import app.loading.EndLoadingAction
import app.loading.HttpRequestDelegate
import app.loading.LoadingState
import app.loading.StartLoadingAction
import app.usecase.block.FollowUserCase
import com.cytalix.uselib.bianjava.AppVersionRsp
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.HMDData
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.net.PP_NetManager
import pay.LocalPayConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.Logger
import java.util.Locale

class MainViewModel : BaseViewModel() {

    val personData = MutableLiveData<PP_PersonData>()
    val appVersion = MutableLiveData<AppVersionRsp>()
    val hmdDataList = MutableLiveData<List<HMDData>>()

    private val ownLoader = HttpRequestDelegate(viewModelScope)

    init {
        // The lazy holder is created but never read
        lazy(LiveDataCreator)

        // Installs the shared loader tied to this view model's scope. onCleared sets it back to
        // null only while this instance still holds it, so the most recently created MainViewModel owns it.
        LoadingState.loader = ownLoader.also {
            it.onStart = StartLoadingAction
        }
        LoadingState.loader?.onFinish = EndLoadingAction


        // Collection lasts until viewModelScope is cancelled, so follow changes stop being applied
        // once this view model is cleared.
        viewModelScope.launch {
            FollowUserCase.eventBusRef.collect(FollowChangeCollector)
        }
    }

    /**
     * Edits a copy of the follow list and publishes only when membership changes, so a repeated
     * follow or unfollow sets no new value.
     */
    private object FollowChangeCollector : FlowCollector<FollowChange> {
        override suspend fun emit(value: FollowChange) {
            // 如果关注则加入到关注列表/不关注则从关注列表删除
            Logger.log("FollowChange:${value}")
            val followListCpy: MutableList<Int?> = AVIMManager.scopeCopy.value.toMutableList()
            if (value.isFollowed) {
                if (!followListCpy.contains(value.accountId)) {
                    followListCpy.add(value.accountId)
                    // The copy is kept in id order (a minified stdlib call on the list in place).
                    followListCpy.sortBy { it }
                    AVIMManager.scope.setValue(followListCpy)
                }
            } else {
                if (followListCpy.contains(value.accountId)) {
                    // Removes only the first matching entry.
                    followListCpy.remove(value.accountId)
                    // The copy is kept in id order (a minified stdlib call on the list in place).
                    followListCpy.sortBy { it }
                    AVIMManager.scope.setValue(followListCpy)
                }
            }
        }
    }

    fun loadPersonInfo() {

        launchRequest(
            { PP_NetManager.getApi().hqUserInfo(userId = UserSession.accountId()) },
            {

                // A fetched profile takes the locally stored login account and password before it
                // is saved and posted. A null response is still saved and posted.
                it?.apply {
                    loginAccount = UserSession.getPersonData()?.loginAccount
                    loginPassword = UserSession.getPersonData()?.loginPassword
                }
                UserSession.savePersonData(it)
                personData.setValue(it)

            })

    }

    fun updatePayConfig() {

        // The country code "other" is replaced by the device locale's country, so a device set to
        // en_US sends "US".
        launchRequest(
            { PP_NetManager.getApi().getPayConfig(countryCode = LocalPayConfig.getCurrentLocalInfo().countryCode.let { if (it == "other") Locale.getDefault().country else it }) },
            PayConfigUpdateHandler,
            PayConfigEventPoster,
            showLoading = false)

    }

    /**
     * Drops the shared loader and dismisses any showing loading dialog before releasing it.
     */
    override fun onCleared() {
        if (LoadingState.loader === ownLoader) {
            LoadingState.loader = null
        }

        Logger.log("endLoading.....")

        if (LoadingState.loadingDialog?.isShowing == true) {
            LoadingState.loadingDialog?.dismiss()
        }

        LoadingState.loadingDialog = null

        super.onCleared()
    }
}
