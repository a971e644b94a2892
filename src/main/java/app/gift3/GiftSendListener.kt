/*
 * Callbacks for sending a gift with a count, failure, dismissal and the loading state.
 */
package app.gift3

import com.cytalix.uselib.bianjava.PP_GiftConfigData

interface GiftSendListener {
    fun onDismiss()

    fun onGiftSend(giftNum: Int, gift: PP_GiftConfigData)

    fun onGiftFailed()

    fun setGiftLoading(isSpread: Boolean)
}
