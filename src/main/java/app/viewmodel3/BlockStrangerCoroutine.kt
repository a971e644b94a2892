/*
 * Builds a one-entry map from the block-strangers flag, serializes it to a JSON string and sends
 * it through the API's custom-properties call, returning the raw result.
 */
package app.viewmodel3

import com.blankj.utilcode.util.GsonUtils
import com.cytalix.uselib.net.PP_NetManager

// Status 1 blocks messages from strangers, 2 allows them.
internal suspend fun changeBlockStrangerMessage(on: Boolean): Any? {
    val js = HashMap<String, Any>()
    js.put("BlockStrangerMessageStatus", if (on) 1 else 2)
    val action = PP_NetManager.getApi()
    val map = GsonUtils.toJson(js)
    return action.setCustomProperties(data = map)
}
