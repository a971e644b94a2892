package app.base.model

/**
 * Builds the results posted to LiveData: success(data), or a failure for a view model.
 */
object ResultFactory {

    fun <T> success(data: T): RequestResult<T> = PP_RequestResult(true, data)

    fun <T> failure(owner: BaseViewModel, errorCode: Int = -1, message: String? = ""): RequestResult<T> =
        owner.failure(errorCode, message ?: "")
}
