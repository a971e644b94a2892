package callbacks

import app.loading.ErrorInfo2

/** Runs the given action when the request has failed, as on success. */
class FunctionErrorCallback(private val action: () -> Unit, private val kind: Int) : (ErrorInfo2) -> Unit {
    override fun invoke(error: ErrorInfo2) {
        action()
    }
}
