/*
 * Sends one request for the action's accountId: blackAnchor when the action blocks, otherwise
 * removeHMD.
 */
package app.usecase.block

import com.cytalix.uselib.bianjava.BlockAction
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.net.PP_NetManager

suspend fun blockAction(action: BlockAction): RequestRsp<String> {
    return if (action.isBlock) {
        PP_NetManager.getApi().blackAnchor(accountId = action.accountId)
    } else {
        PP_NetManager.getApi().removeHMD(accountId = action.accountId)
    }
}
