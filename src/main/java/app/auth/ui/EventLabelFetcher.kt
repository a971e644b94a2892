/*
 * Fetches the event label list from the shared network API as an untyped result.
 */
package app.auth.ui

import com.cytalix.uselib.net.PP_NetManager

/**
 * 获取事件标签列表的函数实现。
 */
suspend fun getEventLabelList(): Any? {
    return PP_NetManager.getApi().getEventLabelList()
}
