package app.viewmodel3

/**
 * Tells the caller how a say-hi gift message was sent, in the three-value form it listens with
 * (position, sent, 0), as TripleCallbackAdapterLambda does; this message has position 0.
 */
class MessageSendCallback(
    private val request: (Int, Boolean, Int) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(sent: Boolean) {
        request(0, sent, 0)
    }
}
