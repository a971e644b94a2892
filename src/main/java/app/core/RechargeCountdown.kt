/*
 * Holds the listeners that receive countdown text and runs one shared CountdownTask every second
 * on the IO dispatcher until countdownJob is cancelled.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

object RechargeCountdown {
    val scope = MainScope()
    
    /**
     * Copy-on-write, so listeners can be added while the task iterates them.
     */
    val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    var countdownJob: Job? = null
    
    private val task by lazy { CountdownTask() }

    /** startCountdown, under the name the recharge screen calls it by. */
    fun start() = startCountdown()

    fun startCountdown() {
        // 如果已经启动过倒计时，不再重复启动
        if (countdownJob?.isActive == true) {
            return
        }
        
        // 在IO调度器上启动倒计时任务
        countdownJob = scope.launch(Dispatchers.IO) {
            while (true) {
                // 执行倒计时任务
                task.run()
                // 每秒更新一次
                delay(1000)
            }
        }
    }



}
