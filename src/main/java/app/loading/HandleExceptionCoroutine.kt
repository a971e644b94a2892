/*
 * Runs a request block in the given scope and sends the outcome to either a success or an error
 * callback. The block's result, which may be null, goes straight to success. Any throwable from
 * the block or from success is caught, logged and mapped to an ErrorInfo2. Then error is invoked
 * with the same scope. The only exception type let through unchanged is cancellation.
 */
package app.loading

import logging.Logger
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.RequestRsp
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import retrofit2.HttpException

/**
 * 捕获异常
 *
 * @param block 最终请求方法 最终响应结果、返回值
 * @param success 成功后的回调
 * @param error 统一捕获异常
 */
internal suspend fun handleException(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> RequestRsp<Any?>?,
    success: suspend CoroutineScope.(RequestRsp<Any?>?) -> Unit,
    error: suspend CoroutineScope.(ErrorInfo2) -> Unit
) {
    try {
        // block may return null, and success receives that null as is, so success must accept a
        // missing response.
        block(scope).let {
            success(scope, it)
        }
    } catch (e: Throwable) {
        // Rethrown so the coroutine's cancellation keeps propagating instead of being reported as
        // a failed request.
        if (e is CancellationException) throw e
        Logger.log("parseException -> $e    ${e.message}")
        error.let {
            // All branches give -12321 with uselib_net1 except the two message matches below. The
            // 404 and 500 values of e.code() get the same result as any other value.
            val errorInfo = when (e) {
                is ApiException -> {// 请求异常错误时回调
                    // This is the only branch that keeps the code from the exception. For example,
                    // ApiException(1001, "x") becomes ErrorInfo2(1001, "x"), and a null
                    // errorMessage stays null.
                    ErrorInfo2(
                        errorCode = e.code,
                        errorMsg = e.errorMessage
                    )
                }
                is SocketTimeoutException -> {// 请求数据超时
                    ErrorInfo2(
                        errorCode = -12321,
                        errorMsg = TopApplication.getContext().resources.getString(R.string.uselib_net1)
                    )
                }
                is HttpException -> {
                    when (e.code()) {
                        404 -> {// 404
                            ErrorInfo2(
                                errorCode = -12321,
                                errorMsg = TopApplication.getContext().resources.getString(R.string.uselib_net1)
                            )
                        }
                        500 -> {// 500错误
                            ErrorInfo2(
                                errorCode = -12321,
                                errorMsg = TopApplication.getContext().resources.getString(R.string.uselib_net1)
                            )
                        }
                        else -> {
                            ErrorInfo2(
                                errorCode = -12321,
                                errorMsg = TopApplication.getContext().resources.getString(R.string.uselib_net1)
                            )
                        }
                    }
                }
                is JSONException -> {// 解析异常
                    ErrorInfo2(
                        errorCode = -12321,
                        errorMsg = TopApplication.getContext().resources.getString(R.string.uselib_net1)
                    )
                }
                is UnknownHostException -> {// 未连接网络
                    ErrorInfo2(
                        errorCode = -12321,
                        errorMsg = TopApplication.getContext().resources.getString(R.string.uselib_net1)
                    )
                }
                else -> {
                    // Both checks ignore case and run in order, uselib_net3 first and then
                    // uselib_net5. A throwable with a null message fails both and falls to the
                    // default.
                    if (e.message?.contains(
                            TopApplication.getContext().resources.getString(R.string.uselib_net3),
                            true
                        ) == true
                    ) {
                        // Both message matches share code -1234321 and the uselib_net4 text, which
                        // lets the error callback tell them apart from the generic -12321.
                        ErrorInfo2(
                            errorCode = -1234321,
                            errorMsg = TopApplication.getContext().resources.getString(R.string.uselib_net4)
                        )
                    } else if (e.message?.contains(
                            TopApplication.getContext().resources.getString(R.string.uselib_net5),
                            true
                        ) == true
                    ) {
                        ErrorInfo2(
                            errorCode = -1234321,
                            errorMsg = TopApplication.getContext().resources.getString(R.string.uselib_net4)
                        )
                    } else {
                        // This is the default for any other throwable, such as an
                        // IllegalStateException whose message matches neither string.
                        ErrorInfo2(
                            errorCode = -12321,
                            errorMsg = TopApplication.getContext().resources.getString(R.string.uselib_net1)
                        )
                    }
                }
            }
            // error runs outside the try, so anything it throws reaches the caller of
            // handleException.
            it(scope,errorInfo)
        }
    }
}
