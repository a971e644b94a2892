package app.gift

import com.cytalix.uselib.bianjava.PP_GiftConfigData

/**
 * Told which gift the user picked.
 */
internal interface GiftSelectCallback {
    fun onGiftSelected(giftConfigData: PP_GiftConfigData)
}
