package app.callbacks

import kotlinx.coroutines.CoroutineScope

// 生成在协程中执行给定函数的挂起代码块
fun callUiThreadCoroutine(function: () -> Unit): suspend CoroutineScope.() -> Unit = {
    function()
}
