package app.dialog.gift

import com.blankj.utilcode.util.GsonUtils
import com.cytalix.uselib.bianjava.BizContentData
import com.cytalix.uselib.net.PP_NetManager
import com.cytalix.uselib.net.PP_RequestBodyFactory

/**
 * biz_content goes through GsonUtils.toJson before it is put into the JSON body next to amount.
 */
suspend fun getRechargeUrl(
    agentRechargeUrl: String,
    amount: String,
    bizContent: BizContentData
) = PP_NetManager.getApi().getRechargeUrl(
    agentRechargeUrl,
    PP_RequestBodyFactory.buildJsonRequestBody(
        mapOf(
            "amount" to amount,
            "biz_content" to GsonUtils.toJson(bizContent)
        )
    )
)
