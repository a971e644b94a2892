package app.viewmodel3

import com.blankj.utilcode.util.GsonUtils
import androidx.lifecycle.MutableLiveData
import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import app.base.model.RequestResult
import app.base.model.failure
import app.base.model.success
import com.blankj.utilcode.util.h_2
import com.cytalix.uselib.bianjava.BizContentData
import com.cytalix.uselib.net.PP_NetManager
import com.cytalix.uselib.net.PP_RequestBodyFactory

class RechargeViewModel : BaseViewModel() {

    private class RechargeUrlSuspend(
        private val url: String,
        private val amount: String,
        private val bizContent: BizContentData
    ) {
        /**
         * The amount string is sent unparsed, and the result of h_2.d on bizContent goes under the
         * biz_content key.
         */
        internal suspend operator fun invoke() =
            PP_NetManager.getApi().getRechargeUrl(
                url,
                PP_RequestBodyFactory.buildJsonRequestBody(mapOf(
                    "amount" to amount,
                    "biz_content" to GsonUtils.toJson(bizContent)
                )),
            )
    }


    val urlLiveData by lazy {
        MutableLiveData<RequestResult<String>?>()
    }

    /**
     * A failure keeps both the error code and message, and hideBeforeRecharge is always true for
     * recharge requests.
     */
    fun requestRechargeUrl(url:String, amount: String, bizContent: BizContentData){
        launchRequest<ErrorInfo2,String>(
            { RechargeUrlSuspend(url, amount, bizContent)() },
            { urlLiveData.setValue(success(it)) },
            { e -> urlLiveData.setValue(failure(this, e.errorCode, e.errorMsg))},
            hideBeforeRecharge = true,
        )
    }
}
