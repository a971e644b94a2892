/*
 * Singleton for user blocking. It looks up strings, keeps a per-user local blacklist that
 * announces each block on EventBus, and holds a shared flow of block actions. Actions enter
 * through emitBlockAction and reach screens through collectBlockAction.
 */
package app.usecase.block

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.actions.UserSession
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.bianjava.BlockAction
import event.bus.EventMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

object BlockUserCase {

    // 获取本地化字符串，优先使用当前可用的顶层 Activity
    fun getLocalizedString(resId: Int, vararg args: Any): String {
        // A finishing or destroyed top activity is skipped, and the application context is used
        // instead.
        return ActivityUtils.getTopActivity()?.takeIf { !it.isFinishing && !it.isDestroyed }?.getString(resId, *args)
            ?: TopApplication.getApp().getString(resId, *args)
    }

    // 本地黑名单管理
    fun addAccountToBlacklist(accountId: Int) {
        // The preference file name is per user: the user key followed by USER_REPORT.
        val blackStr = UserSession.userKey() + "USER_REPORT"
        val userSP = SPUtils.getInstance(blackStr)
        val oldSet = userSP.getStringSet("AccountBlackSet")
        // The set is copied and written back; adding an id that is already present leaves the set
        // unchanged.
        val newSet = oldSet.toMutableSet()
        newSet.add(accountId.toString())
        userSP.put("AccountBlackSet", newSet)
        EventBus.getDefault().post(
            EventMessage(
                "EVENT_ACCOUNT_BLOCK",
                accountId
            )
        )
    }

    // 拉黑/解除拉黑事件流
    val blockActionFlow = MutableSharedFlow<BlockAction>()

    // 发射拉黑动作
    fun emitBlockAction(blockAction: BlockAction) {
        // The flow has no replay or buffer, so emit suspends until collectors take the value, and
        // an action emitted with no collector is lost; launching in appScope keeps the caller from
        // suspending.
        TopApplication.appScope.launch {
            blockActionFlow.emit(blockAction)
        }
    }

    /** Collects block actions in the owner's lifecycle scope (the package's suspend collectBlockAction). */
    fun collectBlockAction(lifecycleOwner: LifecycleOwner, action: suspend (BlockAction) -> Unit) {
        lifecycleOwner.lifecycleScope.launch {
            app.usecase.block.collectBlockAction(lifecycleOwner, action)
        }
    }
}
