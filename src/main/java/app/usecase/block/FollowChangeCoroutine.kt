/*
 * Passes a follow change to FollowUserCase.eventBus through its suspending emit.
 */
package app.usecase.block

import com.cytalix.uselib.bianjava.FollowChange

// 发射关注状态变化
suspend fun changeFollowState(followChange: FollowChange) {
    FollowUserCase.eventBus.emit(followChange)
}
