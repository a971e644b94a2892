/*
 * String callback that discards the message it receives and does nothing.
 */
package app.live

internal object NoOpStringConsumer : (String?) -> Unit {
    override fun invoke(toastMsg: String?) = Unit
}
