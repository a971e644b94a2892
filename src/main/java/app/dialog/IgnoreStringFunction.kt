/*
 * String callback that discards its argument, for callers that need a non-null no-op.
 */
package app.dialog

val IGNORE_STRING_FUNCTION = object : Function1<String, Unit>{
    override fun invoke(p1: String) {
        /*ignore*/
    }

}
