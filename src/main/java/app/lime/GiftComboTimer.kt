/*
 * Suspends for 3000 ms and returns nothing after the delay.
 */
package app.lime

private suspend fun giftComboTimer(){
    kotlinx.coroutines.delay(3000)
}
