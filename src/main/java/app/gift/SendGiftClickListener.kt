/*
 * Hands the gift captured at bind time to the owning adapter's select callback.
 */
package app.gift

import android.view.View
import com.cytalix.uselib.bianjava.PP_GiftConfigData

internal class SendGiftClickListener(
    private val owner: SendGiftAdapter,
    private val giftConfig: PP_GiftConfigData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(owner) {
            select(giftConfig)
        }
    }

}
