/*
 * Callbacks for gift panel events: selecting or sending a gift, page changes, result codes and
 * messages, cancel, refresh, clear and dismiss.
 */
package app.gift3

import com.cytalix.uselib.bianjava.PP_GiftConfigData

interface GiftEventListener {
    fun onGiftSelected(gift: PP_GiftConfigData)
    fun onPageChanged(pager: Int)
    fun onGiftResult(code: Int, msg: String?)
    fun onGiftCancel()
    fun onGiftRefresh()
    fun onGiftSend(num: Int, gift: PP_GiftConfigData)
    fun onDismiss()
    fun onGiftClear()
}
