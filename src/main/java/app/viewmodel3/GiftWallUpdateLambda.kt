package app.viewmodel3

import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.GiftWallEntity

class GiftWallUpdateLambda(
        private val mode: Int,
        private val first: Any?,
        private val second: Any?
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        when (mode) {
            // Mode 0: merge name, price and icon of the given gift into the response and publish it
            0 -> {
                // A null response publishes nothing; a non-null value of another type throws here.
                val gift = response as GiftWallEntity?
                if (gift != null) {
                    // Keeps the response's other fields but takes display name, icon and price
                    // from the captured gift.
                    val originalGift = first as GiftWallEntity
                    val updated = gift.copy(
                            giftName = originalGift.giftName,
                            giftIcon = originalGift.giftIcon,
                            giftPrice = originalGift.giftPrice
                    )
                    (second as GiftWallVM).selectedGift.postValue(updated)
                }
            }
            // Otherwise: publish the captured message as a success result
            else -> (first as AccountViewModel).messageEvents.value = BaseViewModel.success(second as String)
        }
    }
}
