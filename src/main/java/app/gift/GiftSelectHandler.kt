/*
 * Wraps a GiftSelectCallback as a plain (PP_GiftConfigData) -> Unit function that forwards each
 * gift to onGiftSelected.
 */
package app.gift

import com.cytalix.uselib.bianjava.PP_GiftConfigData

internal class GiftSelectHandler(private val handler: GiftSelectCallback) :  (PP_GiftConfigData) -> Unit {

    override fun invoke(giftConfigData: PP_GiftConfigData) {
        handler.onGiftSelected(giftConfigData)
    }

}
