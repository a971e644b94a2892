package app.base.model

/**
 * Callers name the result class RequestResult; it is PP_RequestResult.
 */
typealias RequestResult<T> = PP_RequestResult<T>

/**
 * Successful result; errorCode stays -1 and message empty.
 */
fun <T> success(data: T): RequestResult<T> = PP_RequestResult(true, data)

/**
 * Failed result with null data; errorCode defaults to -1.
 */
@Suppress("UNCHECKED_CAST")
fun <T> failure(errorCode: Int = -1, message: String? = ""): RequestResult<T> =
    PP_RequestResult(false, null as T, errorCode, message)

/**
 * Failed result for owner, the form callers use outside the view model: owner.failure(...).
 */
fun <T> failure(owner: BaseViewModel, errorCode: Int = -1, message: String? = ""): RequestResult<T> =
    owner.failure(errorCode, message ?: "")

/**
 * The same failure under the four-argument form some callers use; the last number (a fixed case
 * number at each call) is kept by nothing.
 */
fun <T> failure(owner: BaseViewModel, errorCode: Int, message: String?, @Suppress("UNUSED_PARAMETER") case: Int): RequestResult<T> =
    failure(owner, errorCode, message)

/**
 * 获取string, from the top activity while it is alive, else from the application.
 */
fun getStringRes(resId: Int, vararg formatArgs: Any?): String = BaseViewModel.getStringRes(resId, *formatArgs)
