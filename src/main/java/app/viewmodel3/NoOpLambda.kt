/*
 * Accepts a string response and ignores it; one shared stateless instance.
 */
package app.viewmodel3

object NoOpLambda : (String?) -> Unit {
    override fun invoke(response: String?) {
    }
}
