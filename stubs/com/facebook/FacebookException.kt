// Stand-in for the Facebook SDK's exceptions and request error (com.facebook): FacebookException, FacebookOperationCanceledException, FacebookRequestError.
package com.facebook

open class FacebookException : RuntimeException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, throwable: Throwable?) : super(message, throwable)
    constructor(throwable: Throwable?) : super(throwable)
}

class FacebookOperationCanceledException : FacebookException {
    constructor() : super()
    constructor(message: String?) : super(message)
}

class FacebookRequestError(val errorCode: Int, val errorType: String?, val errorMessage: String?) {
    /**
     * A new plain FacebookException on each read; the SDK's is a FacebookServiceException that
     * holds this error.
     */
    val exception: FacebookException get() = FacebookException(errorMessage)
    override fun toString() = "{HttpStatus: -1, errorCode: $errorCode, errorType: $errorType, errorMessage: $errorMessage}"
}
