/*
 * After a five-second suspend, switches to the main thread and runs the nested class, which toasts
 * the hunt-failed text and pops the fragment; run must be called from a coroutine.
 */
package com.cytalix.uilib.frag

import com.cytalix.uilib.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.download.ToastUtil

/**等待5秒*/
class HuntFailDelayCoroutine(val fragment: ActiveHuntFragment){

    suspend fun run() {
        delay(5000)
        // 切换到主线程执行UI更新
        withContext(Dispatchers.Main) {
            HuntFailToastCoroutine(fragment).run()
        }
    }

    class HuntFailToastCoroutine(val fragment: ActiveHuntFragment){

        suspend fun run() {
            ToastUtil.show(fragment.getString(R.string.hunt_fail_call))
            fragment.pop()
        }
    }
}
