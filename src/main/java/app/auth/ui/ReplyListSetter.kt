/*
 * Stores the given list, which may be null, as UserSession's event label list.
 */
package app.auth.ui

import app.actions.UserSession

/**
 * 保存事件标签列表的函数实现。
 */
fun setEventLabelList(list: List<*>?) {
    UserSession.eventLabelList = list
}
