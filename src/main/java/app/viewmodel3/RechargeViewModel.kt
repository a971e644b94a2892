package app.viewmodel3

import com.blankj.utilcode.util.GsonUtils
import androidx.lifecycle.MutableLiveData
import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import app.base.model.RequestResult
import app.base.model.failure
import app.base.model.ResultFactory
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
         * The amount string is sent unparsed, and bizContent as JSON goes under the biz_content key.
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
     * A failure keeps both the error code and message.
     */
    /** requestRechargeUrl, under the name the recharge screen calls it by. */
    fun requestPayUrl(url: String, amount: String, bizContent: BizContentData) = requestRechargeUrl(url, amount, bizContent)

    fun requestRechargeUrl(url:String, amount: String, bizContent: BizContentData){
        launchRequest<String>(
            { RechargeUrlSuspend(url, amount, bizContent)() },
            { urlLiveData.setValue(ResultFactory.success(it)) },
            { e -> urlLiveData.setValue(failure(this, e.errorCode, e.errorMsg))},
        )
    }
}
