package app.viewmodel3


/**
 * 判断 [newIds] 中是否有不在旧快照 [oldIds] 中的元素。
 *
 * 行为矩阵：
 * - [newIds] 为空 → 返回 `false`。
 * - [newIds] = [oldIds] → 返回 `false`。
 * - 存在不在 [oldIds] 中的元素 → 广播 `"EVENT_SHOW_HOME_FOLLOWING_BADGE"` 并返回 `true`。
 */
fun checkChanged(newIds:MutableList<Int>,oldIds:MutableList<Int>):Boolean{
    if (newIds.isEmpty())return false
    // Same ids in another order are unequal, so they still get scanned.
    if (oldIds==newIds)return false
    newIds.forEach {
        if (!oldIds.contains(it)){
            // Stops at the first unseen id: new [1,4], old [1,2] fires once.
            event.bus.EventBusHelper.post(event.bus.EventMessage("EVENT_SHOW_HOME_FOLLOWING_BADGE"))
            return true
        }

    }
    return false
}
