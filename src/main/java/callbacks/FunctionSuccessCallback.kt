package callbacks

/** Runs the given action once the request has succeeded; the result itself is not used. */
class FunctionSuccessCallback(private val action: () -> Unit, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        action()
    }
}
