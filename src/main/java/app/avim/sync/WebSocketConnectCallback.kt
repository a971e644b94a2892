/*
 * Completion callback for a LeanCloud connection attempt: success goes straight on to
 * AVIMManager.login(), while a failure is only logged.
 */
package app.avim.sync

import cn.leancloud.LCException
import cn.leancloud.callback.LCCallback
import logging.Logger

class WebSocketConnectCallback : LCCallback<Any>() {
    public override fun internalDone0(any: Any?, e: LCException?) {
        if (e == null) {
            AVIMManager.login()
        } else {
            Logger.log("建立 WebSocket 链接失败：" + e.message)
        }
    }
}
