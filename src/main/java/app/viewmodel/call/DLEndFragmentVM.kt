/*
 * Backs a screen with LiveData fields filled from network requests: an anchor's profile, a follow
 * result, the data returned when a call is requested, and the status of entering a call room.
 * Requests run through the inherited launchRequest, and its success and error callbacks post to
 * the fields that observers read. The companion has two static helpers. One translates a chat
 * message and reports it with a state flag; the other starts a call for a given view model
 * instance.
 */
package app.viewmodel.call

import androidx.lifecycle.MutableLiveData
import app.base.model.RequestResult
import app.base.model.ResultFactory
import app.analytics.EventTracker2
import app.download.ToastUtil
import app.download.TranslateRequest
import app.base.model.BaseViewModel
import com.cytalix.agoralib.MsgData
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.PrivateFastGiftConfig
import com.cytalix.uselib.net.PP_NetManager
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.analytics.EventTracker
import jm.Tips

class DLEndFragmentVM : BaseViewModel() {
    val personData = MutableLiveData<RequestResult<PP_PersonData>>()
    val followState = MutableLiveData<RequestResult<Boolean>>()
    val enterPriChaInfo = MutableLiveData<RequestResult<PP_EnterPriChaData>>()

    init {
        // created but never stored
        MutableLiveData<Any>()
    }

    val enterPriChaResult = MutableLiveData<RequestResult<PP_EnterPriChaData>>()
    val enterPriChaStatus = MutableLiveData<RequestResult<PP_EnterPriChaData>>()
    val fastGiftConfig = MutableLiveData<PrivateFastGiftConfig>()

    /**
     * On success this shows a toast, posts true, broadcasts a follow-change event and updates the
     * count of followed hosts. On error it still posts success, holding the Boolean outcome, so
     * observers never see a failure here.
     */
    fun followAnchor(anchorId: Int, trackEvent: Boolean) {
        if (trackEvent) EventTracker2.logEvent("follow", null)
        launchRequest(
            block = {
                PP_NetManager.getApi().follow(anchorId = anchorId)
            },
            success = {
                ToastUtil.show(Tips.e_already_follow)
                followState.setValue(ResultFactory.success(true))
                EventBusHelper.post(EventMessage("EVENT_Follow_CHANGE", FollowChange(anchorId, true)))
                EventTracker.countFollowedHosts()
            },
            error = {
                // -53 is handled like a successful follow
                if (it.errorCode == -53) {
                    followState.setValue(ResultFactory.success(true))
                    EventBusHelper.post(EventMessage("EVENT_Follow_CHANGE", FollowChange(anchorId, true)))
                } else {
                    // Any other error code is posted as false, together with a matching
                    // not-followed event.
                    followState.setValue(ResultFactory.success(false))
                    EventBusHelper.post(EventMessage("EVENT_Follow_CHANGE", FollowChange(anchorId, false)))
                }
            },
            showLoading = true,
            showErrorToast = true
        )
    }

    /** The call room was entered: its data goes to enterPriChaStatus. */
    fun initTrtcParam(data: PP_EnterPriChaData?) {
        // The cast lets a result built from nullable data be stored in a LiveData whose type
        // argument is non-null.
        enterPriChaStatus.setValue(ResultFactory.success(data) as RequestResult<PP_EnterPriChaData>)
    }

    /** Entering the call room failed: enterPriChaStatus hears the error code. */
    fun onInitTrtcListener(error: app.loading.ErrorInfo2) {
        enterPriChaStatus.setValue(failure(error.errorCode))
    }

    /**
     * Only success updates personData; no error callback is passed, so a failed load leaves the
     * previous value in place.
     */
    fun loadAnchorInfo(anchorId: Int) {
        launchRequest(block = {
            PP_NetManager.getApi().hqAnchorInfo(userId = anchorId)
        }, success = {
            personData.setValue(ResultFactory.success(it))
        }, showErrorToast = true)
    }

    companion object {
        /**
         * Sets translated and state on the message itself, then passes it to result. State 1 means
         * a translation was used or the text was kept; state 2 means translation failed.
         */
        @JvmStatic
        fun processMessage(message: MsgData, result: (MsgData) -> Unit) {
            // With no HTTP client, this returns without ever calling result.
            if (PP_NetManager.mOkHttpClient == null) return
            // Content that parses as an Int, such as "123", skips translation and becomes its own
            // translation.
            if (message.content?.toIntOrNull() != null) {
                message.translated = message.content
                message.state = 1
                result(message)
                return
            }
            // Null content is sent as an empty string.
            TranslateRequest.translate(message.content ?: "") {
                if (it.success) {
                    message.state = 1
                    // An empty or null translation falls back to the original content.
                    message.translated = if (it.data.isNullOrEmpty()) message.content else it.data
                    result(message)
                } else {
                    message.state = 2
                    message.translated = message.content
                    result(message)
                }
            }
        }

        @JvmStatic
        fun callUserV2(viewModel: DLEndFragmentVM, targetId: Int) {
            // callType is fixed to 1 here. Only the data payload is posted on success, and errors
            // are posted to enterPriChaInfo as a failure.
            viewModel.launchRequest({
                PP_NetManager.getApi().userCallV2(anchorId = targetId, isRandomMatch = 1)
            }, {
                viewModel.enterPriChaInfo.setValue(ResultFactory.success(it))
            }, app.viewmodel3.ViewModelDispatchLambda(viewModel, 2))
        }
    }
}
