/*
 * Delivers block actions only while the owner is at least STARTED. collectLatest cancels a
 * still-running action when a newer block action arrives.
 */
package app.usecase.block

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cytalix.uselib.bianjava.BlockAction
import kotlinx.coroutines.flow.collectLatest

/**
 * 订阅拉黑状态变化流的函数实现。
 */
suspend fun collectBlockAction(lifecycleOwner: LifecycleOwner, action: suspend (BlockAction) -> Unit) {
    BlockUserCase.blockActionFlow
        .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collectLatest { action(it) }
}
